package com.mirorel.myfileassistant.Ui.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.edit.EditActivity;
import com.mirorel.myfileassistant.privateshare11.view.CustomViewPager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.adapter.FullScreenPagerAdapter;
import app.ads.AdManager;
import app.callback.DisplayImageDeleteCallback;
import app.callback.DisplayImageMenuListener;
import app.callback.DisplayImagePageListener;
import app.callback.IgnoringErrorConsumer;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.gallery.action.DialogHelpers;
import app.model.MediaItem;
import butterknife.ButterKnife;
import events.FileListEvent;
import events.ItemCheckResult;
import events.PathListEvent;
import files.FileExtensions;
import listeners.ImageToolbarListener;
import listeners.PageListener;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Full-screen image viewer: a swipe pager over imageList, opened at the "pos" extra. The gallery
 * screens hand their images over in SharedFileLists.visibleItems, the file screens their image
 * paths in SharedFileLists.pathList. The toolbar shows the name and date of the current image, the
 * bottom bar shares, deletes, favourites or edits it, and the more menu (DisplayImageMenuListener)
 * casts, starts the slideshow, copies, moves, deletes, shows the details or sets the wallpaper.
 */
public class DisplayImageActivity extends AppCompatActivity implements ImageToolbarListener, PageListener {
    /**
     * The viewer's images; static, so the slideshow and the listeners read the same list.
     */
    public static List<MediaItem> imageList = new ArrayList<>();

    public AppCompatImageView ivBack;
    public ImageView ivFav;
    public ImageView ivMore;
    public LinearLayout llBottom;
    public Toolbar toolbar;
    public TextView txtFav;
    public TextView txtTitle;
    public TextView txt_header_subtitle;
    public CustomViewPager viewPager;

    public FullScreenPagerAdapter adapter;
    public DisplayImagePageListener pageListener;
    public int currentPosition;
    public SimpleDateFormat dateFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        ButterKnife.bind(this, getWindow().getDecorView());
        dateFormat = new SimpleDateFormat(getString(R.string.key_date_formate7));
        // On recreation the static imageList is kept as it was, with no reload from
        // SharedFileLists.
        if (savedInstanceState == null) {
            ArrayList<String> paths = SharedFileLists.pathList;
            // The gallery flag, a null path list or an empty one all fall back to the gallery's
            // visible items.
            if (getIntent().getBooleanExtra("isGallery", false) || paths == null || paths.isEmpty()) {
                // A copy, so later changes to the gallery's list do not reach the pager.
                imageList = new ArrayList<>(SharedFileLists.visibleItems);
            } else {
                // The path list is taken once, so a later gallery opening is not given it again.
                imageList = toMediaItems(paths);
                SharedFileLists.pathList = new ArrayList<>();
            }
        }
        // Clamped to a valid page: pos 7 with 5 images gives 4, a negative pos gives 0, and an
        // empty list also gives 0.
        currentPosition = Math.max(0, Math.min(getIntent().getIntExtra("pos", 0), imageList.size() - 1));
        adapter = new FullScreenPagerAdapter(this, imageList, this, this, this);
        viewPager.setAdapter(adapter);
        pageListener = new DisplayImagePageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        // setCurrentItem does not report a page that is already current, such as 0, so the
        // listener is called directly to fill the toolbar.
        if (!imageList.isEmpty()) {
            viewPager.setCurrentItem(currentPosition);
            pageListener.onPageSelected(currentPosition);
        }
        // Images moved away through the storage screen leave the pager.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisplayImageDeleteCallback(this), IgnoringErrorConsumer.INSTANCE));
    }

    /**
     * Items for image paths; paths whose file is gone are left out.
     */
    public final ArrayList<MediaItem> toMediaItems(List<String> paths) {
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        ArrayList<MediaItem> items = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (!file.exists()) {
                continue;
            }
            MediaItem item = new MediaItem();
            item.path = file.getPath();
            item.name = file.getName();
            item.size = file.length();
            item.date = file.lastModified();
            item.mediaType = 1;
            // Matched exactly here; toggleFavourite removes ignoring case.
            item.favourite = favourites != null && favourites.contains(item.path);
            items.add(item);
        }
        return items;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_more:
                PopupMenu popupMenu = new PopupMenu(this, ivMore);
                popupMenu.getMenuInflater().inflate(R.menu.more_menu_image, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new DisplayImageMenuListener(this));
                popupMenu.show();
                return;
            case R.id.lout_share:
                shareImage();
                return;
            case R.id.lout_delete:
                deleteImage();
                return;
            case R.id.lout_fav:
                toggleFavourite();
                return;
            case R.id.lout_edit:
                editImage();
                return;
            default:
        }
    }

    /**
     * Shows the current image's favourite state on the bottom bar.
     */
    public void refreshOptions() {
        // Guards against a position left over from a shorter list, and against an empty list.
        if (currentPosition < 0 || currentPosition >= imageList.size()) {
            return;
        }
        boolean favourite = imageList.get(currentPosition).favourite;
        ivFav.setImageResource(favourite ? R.drawable.ic_fav_image_fill : R.drawable.ic_fav_image_unfill);
    }

    public final void shareImage() {
        File file = new File(imageList.get(viewPager.getCurrentItem()).path);
        // The authority, package name plus R.string.tag_provider, must match the FileProvider the
        // app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + getString(R.string.tag_provider), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(FileExtensions.getMimeType(file.getPath()));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * Flips the favourite flag of the current image in the list and in the stored favourites, and
     * tells the other lists through an ItemCheckResult.
     */
    public final void toggleFavourite() {
        MediaItem item = imageList.get(viewPager.getCurrentItem());
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        if (item.favourite) {
            for (int i = 0; i < favourites.size(); i++) {
                // Only the first entry that matches ignoring case is removed.
                if (favourites.get(i) != null && favourites.get(i).equalsIgnoreCase(item.path)) {
                    favourites.remove(i);
                    break;
                }
            }
        } else {
            // Appended at the end, unlike the audio list, which puts new favourites first.
            favourites.add(item.path);
        }
        item.favourite = !item.favourite;
        PreferenceStore.saveFavourites(this, favourites);
        // Posted after the local flag flips, so the event carries the new state.
        BusManager.getInstance().post(new ItemCheckResult(item.path, item.favourite));
        refreshOptions();
        Toast.makeText(this, item.favourite ? R.string.msg_item_added_from_fav : R.string.msg_item_removed_from_fav, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the editor on the current image; the edited copy is written beside it.
     */
    public final void editImage() {
        File file = new File(imageList.get(viewPager.getCurrentItem()).path);
        // The output name is IMG_ followed by the current time in milliseconds, with .jpg.
        File output = new File(file.getParentFile(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra(getString(R.string.key_image_path), file.getPath());
        intent.putExtra(getString(R.string.key_output_path), output.getPath());
        startActivity(intent);
    }

    /**
     * Hands the current image to the storage screen in copy/move mode; the menu has set
     * SharedFileLists.pendingRefresh (true to copy, false to move).
     */
    public void copyMoveImage() {
        // The pager can still report a page after the list has shrunk.
        if (viewPager.getCurrentItem() >= imageList.size()) {
            return;
        }
        File file = new File(imageList.get(viewPager.getCurrentItem()).path);
        String sdRoot = FileExtensions.getRootPath(this, true);
        // A fresh list each time. A file that no longer exists is left out, so the storage screen
        // may get an empty list.
        SharedFileLists.tempFiles = new ArrayList<>();
        if (file.exists()) {
            SharedFileLists.tempFiles.add(file);
        }
        // True when the image lies under the SD card root, the same test AudioActivity uses for
        // inRootFolder.
        SharedFileLists.isLoading = sdRoot != null && file.getPath().startsWith(sdRoot);
        AdManager.showDialogInterstitial(this, () -> {
            Intent intent = new Intent(DisplayImageActivity.this, StorageActivity.class);
            intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
            startActivity(intent);
        });
    }

    /**
     * Asks first; OK deletes the current image.
     */
    public void deleteImage() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCanceledOnTouchOutside(true);
        DialogHelpers.showDialogAndFindView(0, dialog.getWindow(), dialog, 17, R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
            deleteCurrentImage();
        });
    }

    /**
     * Deletes the current image, drops it from the pager (the viewer closes when none is left) and
     * posts its path so the lists drop it too.
     */
    public final void deleteCurrentImage() {
        int current = viewPager.getCurrentItem();
        File file = new File(imageList.get(current).path);
        // A result of 2 stops here with the permission notice, before anything is deleted.
        if (FileUtils.checkWriteAccess(file, this) == 2) {
            Toast.makeText(this, R.string.tag_permission_warn, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!FileUtils.deleteFile(file, this)) {
            Toast.makeText(this, R.string.error_msg_1, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
        // Removed only after the file is gone; a failed delete leaves the pager as it was.
        imageList.remove(current);
        adapter.notifyDataSetChanged();
        ArrayList<String> deletedPaths = new ArrayList<>();
        deletedPaths.add(file.getPath());
        BusManager.getInstance().post(new PathListEvent(deletedPaths));
        Toast.makeText(this, R.string.delete_image_success, Toast.LENGTH_SHORT).show();
        if (imageList.isEmpty()) {
            finish();
            return;
        }
        // A new adapter makes the pager rebuild its pages; notifyDataSetChanged alone keeps pages
        // it has already built.
        adapter = new FullScreenPagerAdapter(this, imageList, this, this, this);
        viewPager.setAdapter(adapter);
        // Deleting index 4 of 5 moves to 3; deleting index 2 stays on 2, which now shows the next
        // image.
        currentPosition = Math.min(current, imageList.size() - 1);
        viewPager.setCurrentItem(currentPosition);
        pageListener.onPageSelected(currentPosition);
    }

    /**
     * A tap on the image shows or hides the toolbar and the bottom bar.
     */
    @Override
    public void OnImageToolbar(View view) {
        // Both bars follow the toolbar's state, so they always show or hide together.
        int visibility = toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        toolbar.setVisibility(visibility);
        llBottom.setVisibility(visibility);
    }

    @Override
    public void onNextPage(int position) {
        // The last page does not wrap around to the first.
        if (position < imageList.size() - 1) {
            viewPager.setCurrentItem(position + 1, true);
        }
    }

    @Override
    public void onPreviousPage(int position) {
        if (position > 0) {
            viewPager.setCurrentItem(position - 1, true);
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.showBackInterstitial(this, this::finish);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super, so deletions reported after destroy do not touch this pager.
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }
}
