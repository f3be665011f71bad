/*
 * Shows the device's videos as a four-column grid under day headers and runs the selection actions
 * on them. onCreate subscribes VideoLoadCallback to PathListEvent and VideoScanCallback to
 * FileListEvent on the main thread, then starts VideoLoadTask. prepareItems turns dateGroups into
 * groupedVideos, reloadVideos flattens groupedVideos into videoItems, and refreshAdapter binds
 * that same list to a VideoAdapter. Adapter positions are indexes into videoItems, header rows
 * included, and the selection lives in the selected and selectionMode flags of its MediaItems.
 * Lists for the player and for StorageActivity go out through the static fields of
 * SharedFileLists.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.adapter.VideoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.callback.DialogUtils;
import app.callback.DismissClickListener;
import app.callback.FileSizeAscComparator;
import app.callback.NameComparator4;
import app.callback.ReverseNameComparator;
import app.callback.SizeDescComparator2;
import app.callback.VideoCompressDoneTask;
import app.callback.VideoDeleteRunnable;
import app.callback.VideoDialogDismissListener;
import app.callback.VideoDismissListener;
import app.callback.VideoErrorHandler;
import app.callback.VideoLoadCallback;
import app.callback.VideoLoadTask;
import app.callback.VideoMenuListener;
import app.callback.VideoPlayLauncher;
import app.callback.VideoPopupMenuListener;
import app.callback.VideoReloadTask;
import app.callback.VideoRenameClickListener2;
import app.callback.VideoScanCallback;
import app.callback.VideoScanListener;
import app.callback.VideoScanListener3;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.core.SortSheetController;
import app.gallery.action.TimeHelpers;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import app.model.VideoItem;
import app.util.CollectionUtil;
import archive.ZipHelper;
import butterknife.ButterKnife;
import events.FileListEvent;
import events.FileRenameEvent;
import events.PathListEvent;
import format.NumberPadder;
import menus.MenuHelper;
import rx.android.schedulers.AndroidSchedulers;
import sorting.SortListener;
import storage.PathBuilder;

/**
 * The device's videos in a grid, grouped under the day they were last changed (newest day first)
 * and sorted inside each day by the saved sort mode. A tap plays the video; a long press starts
 * selection for the bottom bar (share, move, copy, delete, compress, more) and the favourite
 * toggle. The views are bound by VideoActivity_ViewBinding.
 */
public class VideoActivity extends AppCompatActivity implements SortListener {
    /** Read by the scan callbacks only. */
    public static int DEFAULT_SORT, classInitTrigger, currentMode, scanStatus;

    public ImageView imgCompress, imgCopy, imgDelete, imgMore, imgMove, imgSend;
    public ImageView ivCheckAll, ivFavFill, ivFavUnfill, ivUncheck;
    public AppCompatImageView ivBack, ivMore;
    public LinearLayout llBottomOption, llEmpty, loutCompress, loutCopy, loutDelete, loutMore, loutMove, loutSend;
    public RelativeLayout llFavourite, loutSelected, loutToolbar;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView txtHeaderTitle, txtTextCompress, txtTextCopy, txtTextDelete, txtTextMore, txtTextMove, txtTextSend;
    public AppCompatTextView txtSelect;

    /** Videos by day as VideoLoadTask reads them from the media store. */
    public LinkedHashMap<String, ArrayList<VideoItem>> dateGroups = new LinkedHashMap<>();
    /** The same days with the list's rows; the grid is built from this map. */
    public LinkedHashMap<String, ArrayList<MediaItem>> groupedVideos = new LinkedHashMap<>();
    /** The grid's rows: a DateHeaderItem, then that day's MediaItems. */
    public final List<Object> videoItems = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public SortSheetController sorter;
    public ProgressDialog progressDialog;
    public int selectedCount = 0;
    /** Row of the last selected video; rename and details act on it. */
    public int selectedPosition = 0;
    /** Folder the archives go to. */
    public String currentPath;
    public String zipName;
    /** What compressFiles zipped and the archive it wrote; read by VideoCompressDoneTask. */
    public File sourceFile;
    public String outputPath;
    /** 1 when one video was zipped from its own place; otherwise the copies zipped are deleted. */
    public int compressMode;
    public boolean allChecked = false;
    /** Set by VideoScanCallback around its sorts; nothing waits on it. */
    public boolean loading;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On every API level except 26, the activity is locked to orientation 1, which is portrait
        // among ActivityInfo's constants.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        setContentView(R.layout.activity_audio);
        ButterKnife.bind(this);
        AdManager.showInterstitial(this);
        progressBar.setVisibility(View.VISIBLE);
        txtHeaderTitle.setText(getString(R.string.videos));
        StringBuilder sb = new StringBuilder();
        PathBuilder.appendRoot(sb);
        // The folder is the storage root, then the app name, then the compress folder name; mkdirs
        // also creates missing parents, and its result is not checked, so a folder that already
        // exists is fine.
        File compressFolder = new File(sb + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.compress_file));
        compressFolder.mkdirs();
        currentPath = compressFolder.getPath();
        // The activity is passed as both context and SortListener, so a choice in the sort sheet
        // comes back to onSortSelected.
        sorter = new SortSheetController(this, this);
        // The delete and compress actions both use this dialog; it cannot be cancelled or touched
        // away while their worker thread runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        BusManager bus = BusManager.getInstance();
        // Both subscriptions are registered under this activity, so the single unregister in
        // onDestroy drops them together; observeOn moves the callbacks to the main thread, where
        // they may touch views.
        bus.register(this, bus.observeType(PathListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoLoadCallback(this), VideoErrorHandler.INSTANCE));
        bus.register(this, bus.observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoScanCallback(this), VideoErrorHandler.INSTANCE));
        // The load starts only after both subscriptions exist, so an event posted while loading
        // already has its subscriber.
        new Thread(new VideoLoadTask(this)).start();
    }

    @Override
    public void onDestroy() {
        // Unregistering comes before super.onDestroy so that no bus callback reaches views of an
        // activity being torn down.
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the selection bar shows, back only leaves selection mode; a second press goes on
        // to the interstitial.
        if (loutSelected.getVisibility() == View.VISIBLE) {
            clearSelection();
            return;
        }
        // finish runs inside onAdClosed, so the activity stays open until AdManager reports the ad
        // closed.
        AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Runs on VideoLoadTask's thread: turns each day's VideoItems into the rows of groupedVideos.
     */
    public final void prepareItems() {
        // A new map is filled and swapped into groupedVideos at the end, rather than filling the
        // map the UI thread may be reading.
        LinkedHashMap<String, ArrayList<MediaItem>> groups = new LinkedHashMap<>();
        // The LinkedHashMap keeps the days in the order dateGroups was filled, and the rows keep
        // that order too.
        for (String day : dateGroups.keySet()) {
            ArrayList<MediaItem> rows = new ArrayList<>();
            for (VideoItem video : dateGroups.get(day)) {
                MediaItem item = new MediaItem();
                item.path = video.path;
                item.name = video.name;
                item.size = video.size;
                item.date = video.date;
                item.dateKey = video.dateString;
                item.duration = video.duration;
                item.favourite = video.isFavourite;
                item.mediaType = 3;
                rows.add(item);
            }
            groups.put(day, rows);
        }
        groupedVideos = groups;
    }

    /**
     * Rebuilds the rows from groupedVideos, days in map order, each day sorted by the saved mode
     * (1 name, 2 name reversed, 3 size largest first, 4 size, 5 newest, 6 oldest).
     */
    public final void reloadVideos() {
        // The mode is read on every rebuild, so a value just saved by onSortSelected takes effect.
        int sortMode = PreferenceStore.getSortMode(this);
        // The same list object is refilled because VideoAdapter holds it; notifyDataSetChanged is
        // then enough to redraw.
        videoItems.clear();
        for (String day : CollectionUtil.toList(groupedVideos.keySet())) {
            ArrayList<MediaItem> rows = groupedVideos.get(day);
            // A day with no rows gets no header, so no header ever stands alone in the grid.
            if (rows == null || rows.size() == 0) {
                continue;
            }
            // Any other mode, 0 for example, leaves the rows in their present order.
            if (sortMode == 1) {
                Collections.sort(rows, NameComparator4.instance);
            } else if (sortMode == 2) {
                Collections.sort(rows, ReverseNameComparator.instance);
            } else if (sortMode == 3) {
                Collections.sort(rows, SizeDescComparator2.instance);
            } else if (sortMode == 4) {
                Collections.sort(rows, FileSizeAscComparator.instance);
            } else if (sortMode == 5 || sortMode == 6) {
                sortByDate(sortMode == 5, rows);
            }
            // The header goes in before its rows. For example, day A with two videos and day B
            // with one give [header A, a1, a2, header B, b1] at positions 0 to 4.
            DateHeaderItem header = new DateHeaderItem();
            header.date = day;
            videoItems.add(header);
            videoItems.addAll(rows);
        }
        // On the first load no adapter exists yet; the rows show once refreshAdapter creates one.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows the grid, or the empty view when there are no rows, and hides the progress bar. */
    public final void refreshViews() {
        progressBar.setVisibility(View.GONE);
        // An empty list hides the grid and shows llEmpty instead.
        boolean empty = videoItems.size() == 0;
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Makes the grid's adapter (four columns, headers across) and shows the rows. */
    public final void refreshAdapter() {
        // The adapter wraps videoItems itself, so later rebuilds of that list show through notify
        // calls without a new adapter.
        final VideoAdapter grid = new VideoAdapter(this, videoItems);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // A header takes all four columns, so each day starts a new line; a video takes one cell.
        // A day of five videos draws a header, a row of four, then a row of one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return grid.getItemViewType(position) == VideoAdapter.TYPE_HEADER ? 4 : 1;
            }
        });
        grid.clickListener = new VideoAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position is an index into videoItems, where header rows also count.
                openOrToggle(position);
            }
        };
        grid.longClickListener = new VideoAdapter.LongClickListener() {
            @Override
            public void onItemLongClick(int position, View view) {
                startSelection(position);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(grid);
        adapter = grid;
        refreshViews();
    }

    /** In selection mode a tap checks or unchecks the video; otherwise it plays it. */
    public final void openOrToggle(int position) {
        // The cast expects a video row at this position.
        MediaItem item = (MediaItem) videoItems.get(position);
        // A nonzero count means selection mode is on, so a tap toggles the check instead of
        // playing.
        if (selectedCount != 0) {
            item.selected = !item.selected;
            // Only this cell is redrawn; updateSelection then recounts and leaves selection mode
            // if this was the last check.
            adapter.notifyItemChanged(position);
            updateSelection();
            return;
        }
        // The player pages over every video in the grid's order.
        SharedFileLists.allItems = new ArrayList<>();
        int index = 0;
        for (Object row : videoItems) {
            // The index is the list's size just before the tapped item is added. For rows [header,
            // v1, v2, header, v3], tapping v3 at position 4 gives index 2. The == identity check
            // still tells apart two rows that hold equal data.
            if (row == item) {
                index = SharedFileLists.allItems.size();
            }
            if (row instanceof MediaItem) {
                SharedFileLists.allItems.add((MediaItem) row);
            }
        }
        // Playback starts through VideoPlayLauncher with that index once the dialog interstitial
        // is done.
        AdManager.showDialogInterstitial(this, new VideoPlayLauncher(this, index));
    }

    /** A long press shows every check and selects the pressed video. */
    public final void startSelection(int position) {
        // selectionMode goes on every video so that all checks show, while only the pressed row is
        // selected.
        for (Object row : videoItems) {
            if (row instanceof MediaItem) {
                ((MediaItem) row).selectionMode = true;
            }
        }
        ((MediaItem) videoItems.get(position)).selected = true;
        // The whole grid is redrawn because every cell changes state.
        adapter.notifyDataSetChanged();
        updateSelection();
    }

    /**
     * Counts the selection and sets the bottom bar, the toolbar and the favourite toggle, which
     * shows only when the selected videos are all favourites (filled) or all not (empty).
     */
    public final void updateSelection() {
        int count = 0;
        int favourites = 0;
        // selectedPosition ends as the last selected row. With rows 2 and 5 selected it becomes 5,
        // which is why rename and details are offered only for a single selection.
        for (int i = 0; i < videoItems.size(); i++) {
            if (videoItems.get(i) instanceof MediaItem && ((MediaItem) videoItems.get(i)).selected) {
                count++;
                selectedPosition = i;
                if (((MediaItem) videoItems.get(i)).favourite) {
                    favourites++;
                }
            }
        }
        selectedCount = count;
        // Unchecking the last video ends selection mode altogether.
        if (count == 0) {
            clearSelection();
            return;
        }
        // The three arrays line up by index: send, move, delete, copy, more, compress.
        LinearLayout[] options = {loutSend, loutMove, loutDelete, loutCopy, loutMore, loutCompress};
        ImageView[] icons = {imgSend, imgMove, imgDelete, imgCopy, imgMore, imgCompress};
        TextView[] labels = {txtTextSend, txtTextMove, txtTextDelete, txtTextCopy, txtTextMore, txtTextCompress};
        for (int i = 0; i < options.length; i++) {
            options[i].setEnabled(true);
            icons[i].setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            labels[i].setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // For example, with 3 selected: 0 favourites shows the empty heart, 3 shows the filled
        // heart, and 1 or 2 hides the toggle.
        boolean uniform = favourites == 0 || favourites == count;
        llFavourite.setVisibility(uniform ? View.VISIBLE : View.GONE);
        ivFavFill.setVisibility(favourites == count ? View.VISIBLE : View.GONE);
        ivFavUnfill.setVisibility(favourites == 0 ? View.VISIBLE : View.GONE);
        // The normal toolbar is hidden, and the selection and bottom bars show with the count.
        updateToolbar(false, true, count);
    }

    /** Leaves selection mode: every check is hidden and the normal toolbar is back. */
    public final void clearSelection() {
        for (Object row : videoItems) {
            if (row instanceof MediaItem) {
                ((MediaItem) row).selected = false;
                ((MediaItem) row).selectionMode = false;
            }
        }
        // The adapter is null until refreshAdapter has run, for example when back is pressed
        // before the load ends.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selectedCount = 0;
        // allChecked is reset along with the icon, so the next check-all press selects every video
        // again.
        allChecked = false;
        ivCheckAll.setVisibility(View.GONE);
        // A count of 0 is passed because both selection bars are hidden anyway.
        updateToolbar(true, false, 0);
    }

    /** Closes selection before the rename dialog of the more menu opens; selectedPosition stays. */
    public final void closeOptions() {
        clearSelection();
    }

    /** Shows the normal toolbar or the selection bar with the bottom bar and the count. */
    public final void updateToolbar(boolean showToolbar, boolean showSelection, int count) {
        loutToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        llBottomOption.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        txtSelect.setText(count + getString(R.string.tag_space_selected));
    }

    /** Milliseconds as mm:ss, or hh:mm:ss from one hour up, each part two digits. */
    public final String formatDuration(int millis) {
        // For 3,725,000 ms, toHours gives 1 and toMinutes gives 62, minus 60 is 2; the seconds
        // come from TimeHelpers.remainingSeconds given the total seconds.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeHelpers.remainingSeconds(TimeUnit.MILLISECONDS, millis, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millis));
        String text = pad(minutes) + getString(R.string.two_dot) + pad(seconds);
        // Below one hour, for example 65,000 ms with hours 0, the hour part and its separator are
        // left out.
        return hours == 0 ? text : pad(hours) + getString(R.string.two_dot) + text;
    }

    private static String pad(long value) {
        // Values under 10 go through NumberPadder with "0"; 10 and up are plain digits, so 100
        // hours or more would show three digits.
        return value < 10 ? NumberPadder.pad("0", value) : String.valueOf(value);
    }

    /** Sorts the list in place by date, newest first when newestFirst, and returns it. */
    public final ArrayList<MediaItem> sortByDate(final boolean newestFirst, ArrayList<MediaItem> items) {
        // Long.compare avoids the overflow that subtracting two long dates could give, and the
        // list passed in is sorted in place.
        Collections.sort(items, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem a, MediaItem b) {
                return newestFirst ? Long.compare(b.date, a.date) : Long.compare(a.date, b.date);
            }
        });
        return items;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The sort sheet's choice: saved, then the rows are rebuilt on the UI thread. */
    @Override
    public void onSortSelected(int sortType) {
        // The mode is saved first, because reloadVideos reads it back from PreferenceStore.
        PreferenceStore.setSortMode(this, sortType);
        progressBar.setVisibility(View.VISIBLE);
        // When this is already the UI thread, runOnUiThread runs the task at once rather than
        // queueing it.
        runOnUiThread(new VideoReloadTask(this));
    }

    /**
     * Drops the videos with these paths (deleted, or moved away; case ignored) from their days,
     * then rebuilds the rows.
     */
    public final void removeVideos(ArrayList<String> paths) {
        for (String day : CollectionUtil.toList(groupedVideos.keySet())) {
            ArrayList<MediaItem> rows = groupedVideos.get(day);
            // Walking backward keeps the rows not yet checked at their indexes after remove(i);
            // the break stops after the first matching path.
            for (int i = rows.size() - 1; i >= 0; i--) {
                for (String path : paths) {
                    // Case is ignored, so "/a/B.mp4" removes the row for "/a/b.mp4".
                    if (rows.get(i).path.equalsIgnoreCase(path)) {
                        rows.remove(i);
                        break;
                    }
                }
            }
            // A day left empty is dropped from the map, not only skipped by reloadVideos.
            if (rows.size() == 0) {
                groupedVideos.remove(day);
            }
        }
        // If every video is gone, refreshViews then shows the empty view.
        reloadVideos();
        refreshViews();
    }

    public final ArrayList<MediaItem> selectedVideos() {
        // The selected videos come back in grid order.
        ArrayList<MediaItem> selected = new ArrayList<>();
        for (Object row : videoItems) {
            if (row instanceof MediaItem && ((MediaItem) row).selected) {
                selected.add((MediaItem) row);
            }
        }
        return selected;
    }

    /** The delete sheet's OK: deletes the selected videos. */
    public final void onSheetDismissed() {
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.show();
        // The selection is read on the UI thread before the worker starts, so the worker never
        // reads videoItems itself.
        final ArrayList<MediaItem> selected = selectedVideos();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> deleted = new ArrayList<>();
                for (MediaItem item : selected) {
                    // Only deletions that succeed are recorded; files that fail stay in the grid.
                    // Each deleted path is scanned so the media store drops it.
                    if (FileUtils.deleteFile(new File(item.path), VideoActivity.this)) {
                        deleted.add(item.path);
                        MediaScannerConnection.scanFile(VideoActivity.this, new String[]{item.path}, null, VideoScanListener.INSTANCE);
                    }
                }
                // Both runnables go to the main thread's queue in order, so the rows are removed
                // before VideoDeleteRunnable runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Selection mode is switched off on every row before the deleted rows are
                        // dropped.
                        for (Object row : videoItems) {
                            if (row instanceof MediaItem) {
                                ((MediaItem) row).selectionMode = false;
                            }
                        }
                        removeVideos(deleted);
                    }
                });
                runOnUiThread(new VideoDeleteRunnable(VideoActivity.this));
            }
        }).start();
    }

    /** Renames the video at selectedPosition in its folder; an existing name only shows a notice. */
    public final void renameFile(File file, String name) {
        // The new name stays in the file's own folder.
        File target = new File(file.getParent(), name);
        if (target.exists()) {
            Dialog dialog = new Dialog(this, R.style.WideDialog);
            // Feature 1 is Window.FEATURE_NO_TITLE.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_rename_same_name_validation);
            DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok).setOnClickListener(new DismissClickListener(this, dialog));
            dialog.show();
            return;
        }
        // On success, both the old path and the new one are scanned, so the media store drops the
        // old entry and picks up the new one.
        if (FileUtils.renameFile(file, name, this)) {
            MediaScannerConnection.scanFile(this, new String[]{file.getPath(), target.getPath()}, null, VideoScanListener3.INSTANCE);
            // The type check guards the case where selectedPosition now points at a header row.
            if (videoItems.get(selectedPosition) instanceof MediaItem) {
                MediaItem item = (MediaItem) videoItems.get(selectedPosition);
                item.path = target.getPath();
                item.name = target.getName();
            }
            adapter.notifyItemChanged(selectedPosition);
            Toast.makeText(this, getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
            // Subscribers get the old and the new file in a FileRenameEvent.
            BusManager.getInstance().post(new FileRenameEvent(file, target));
        }
    }

    /** Shares the selected videos as content URIs of the app's FileProvider. */
    public final void shareFile() {
        ArrayList<android.net.Uri> uris = new ArrayList<>();
        for (MediaItem item : selectedVideos()) {
            // The authority is the package name plus the tag_provider string; FileProvider only
            // builds URIs for an authority it is registered under and for paths its configuration
            // covers.
            uris.add(FileProvider.getUriForFile(this, getPackageName() + getString(R.string.tag_provider), new File(item.path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(getString(R.string.allType));
        // The read grant lets the receiving app open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(intent, "Share with..."));
    }

    /**
     * Zips the selection into currentPath as zipName.zip on a worker thread. One video is zipped
     * from its place; several are first copied into a folder named zipName, and the copies go
     * after zipping.
     */
    public final void compressFiles() {
        progressDialog.setMessage(getString(R.string.tag_compress));
        progressDialog.show();
        final ArrayList<MediaItem> selected = selectedVideos();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File stagingRoot = null;
                // One video is zipped straight from its place (mode 1), so nothing needs cleaning
                // up afterwards.
                if (selected.size() == 1) {
                    compressMode = 1;
                    sourceFile = new File(selected.get(0).path);
                } else {
                    compressMode = 2;
                    StringBuilder sb = new StringBuilder();
                    PathBuilder.appendRoot(sb);
                    // Copies for several videos go into root/app name/tag_zip1/zipName;
                    // stagingRoot is handed to VideoCompressDoneTask, and it stays null for a
                    // single video.
                    stagingRoot = new File(sb + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.tag_zip1));
                    sourceFile = new File(stagingRoot, zipName);
                    sourceFile.mkdirs();
                    for (MediaItem item : selected) {
                        File video = new File(item.path);
                        FileUtils.copyFile(video, new File(sourceFile, video.getName()), VideoActivity.this);
                    }
                }
                // With zipName "clips", the archive is currentPath, a separator, "clips", then the
                // tag_zip suffix.
                outputPath = currentPath + File.separator + zipName + getString(R.string.tag_zip);
                if (!ZipHelper.zip(sourceFile.getPath(), outputPath, null)) {
                    // A failed zip leaves sourceFile null, which VideoCompressDoneTask reads.
                    sourceFile = null;
                }
                runOnUiThread(new VideoCompressDoneTask(VideoActivity.this, stagingRoot));
            }
        }).start();
    }

    /** First step of VideoCompressDoneTask: the progress dialog closes and selection ends. */
    public final void onCompressFinished() {
        // The dialog is dismissed only when it is showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        clearSelection();
    }

    /** Hands the selected videos to StorageActivity to copy or move them (flag set by the caller). */
    public final void copyOrMove() {
        // Only files still on disk are handed over, in a fresh list each call.
        SharedFileLists.tempFiles = new ArrayList<>();
        for (MediaItem item : selectedVideos()) {
            if (new File(item.path).exists()) {
                SharedFileLists.tempFiles.add(new File(item.path));
            }
        }
        // Selection ends before the ad, so the grid is back to normal when the user returns.
        clearSelection();
        AdManager.showDialogInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(VideoActivity.this, StorageActivity.class);
                // The extra puts StorageActivity in copy-or-move mode, and the click handler has
                // already set the flag that picks between the two.
                intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
                startActivity(intent);
            }
        });
    }

    /** Adds the selected videos to the favourites, or removes them when all are favourites. */
    public final void toggleFavourites() {
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        // No saved list yet means starting from an empty one.
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        // The filled heart shows only when every selected video is a favourite, so it decides
        // between removing and adding.
        boolean remove = ivFavFill.getVisibility() == View.VISIBLE;
        int changed = 0;
        for (MediaItem item : selectedVideos()) {
            if (remove) {
                // ArrayList.remove(Object) drops only the first entry of a path.
                favourites.remove(item.path);
            } else if (!item.favourite) {
                // New favourites go to the front of the list, and videos that are already
                // favourites are not added twice.
                favourites.add(0, item.path);
            }
            // Only videos whose state flips are counted: adding three videos of which one was
            // already a favourite counts 2.
            changed += item.favourite == remove ? 1 : 0;
            item.favourite = !remove;
        }
        PreferenceStore.saveFavourites(this, favourites);
        clearSelection();
        // The singular message is used only when exactly one video changed.
        String message = remove ? getString(changed == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav)
                : getString(changed == 1 ? R.string.msg_item_added_from_fav : R.string.msg_items_added_from_fav);
        Toast.makeText(this, changed + " " + message, Toast.LENGTH_SHORT).show();
    }

    /** The one click handler of the bound toolbar and bottom-bar views. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_close) {
            clearSelection();
        } else if (id == R.id.iv_more) {
            PopupMenu popupMenu = new PopupMenu(this, ivMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_menu, popupMenu.getMenu());
            // Hidden-files and create-folder have no use here, so they are hidden from the shared
            // storage menu.
            popupMenu.getMenu().findItem(R.id.menu_hidden).setVisible(false);
            popupMenu.getMenu().findItem(R.id.menu_create_folder).setVisible(false);
            popupMenu.setOnMenuItemClickListener(new VideoMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.ll_check_all) {
            // Each press selects all or none; selecting none makes updateSelection call
            // clearSelection, which ends selection mode.
            allChecked = !allChecked;
            for (Object row : videoItems) {
                if (row instanceof MediaItem) {
                    ((MediaItem) row).selected = allChecked;
                }
            }
            adapter.notifyDataSetChanged();
            updateSelection();
            ivCheckAll.setVisibility(allChecked ? View.VISIBLE : View.GONE);
        } else if (id == R.id.ll_favourite) {
            toggleFavourites();
        } else if (id == R.id.lout_compress) {
            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.WideDialog);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_compress);
            // The compress sheet's cancel button closes it, while its OK button goes to
            // VideoRenameClickListener2.
            DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_cancel).setOnClickListener(new VideoDialogDismissListener(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new VideoRenameClickListener2(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_copy || id == R.id.lout_move) {
            // Copy stores true and move stores false in a shared static before the hand-off.
            SharedFileLists.pendingRefresh = id == R.id.lout_copy;
            copyOrMove();
        } else if (id == R.id.lout_delete) {
            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.WideDialog);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_delete);
            DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_cancel).setOnClickListener(new VideoDismissListener(this, dialog));
            // The delete sheet's OK button goes to VideoSheetCloseListener, and cancel closes it.
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new app.callback.VideoSheetCloseListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_more) {
            PopupMenu popupMenu = new PopupMenu(this, loutMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
            // Rename and details show only with exactly one video selected, because they act on
            // selectedPosition.
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, selectedCount == 1, R.id.menu_details, selectedCount == 1);
            popupMenu.setOnMenuItemClickListener(new VideoPopupMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.lout_send) {
            shareFile();
        }
    }
}
