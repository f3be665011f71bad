/*
 * Turns a FileListEvent into dated gallery rows, then applies any removals the same event carries.
 * Unless the event has type 3 or no files, each existing non-directory file becomes a MediaItem
 * with path, name, size, date key and modification time. Each item is classed as image or video
 * from the MIME type of its FileProvider URI, and videos also get a duration. The new items are
 * bucketed by date key and merged into the fragment's groupedItems. The flat items list is then
 * rebuilt as a header plus its items for each non-empty group, and the adapter and empty-state
 * views are refreshed. Separately, any paths in the event go to the fragment's removeItems, so one
 * event can both add and remove.
 */
package app.gallery2;

import android.content.ContentResolver;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import callback.ResultCallback;
import app.util.CollectionUtil;
import events.FileListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import app.util.MiscHelpers;
import com.mirorel.myfileassistant.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Handles file list results — processes loaded files into
 * grouped date sections, updates the adapter, and removes deleted items.
 */
public class FileLoadResultHandler implements ResultCallback {

    /**
     * The fragment whose groupedItems map, items list, adapter and views are read and replaced
     * here; it must be attached, since getActivity() is dereferenced once per file.
     */
    public final PhotosFragment host;

    public FileLoadResultHandler(PhotosFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(Object o) {
        PhotosFragment fragment = host;
        FileListEvent event = (FileListEvent) o;

        ArrayList<File> files = event.files;
        // A type 3 event skips the whole add path but still reaches the removal step at the end.
        if (files != null && files.size() != 0 && event.type != 3) {
            ArrayList<MediaItem> tempItems = new ArrayList<>();
            ArrayList<File> listOfAllFiles = (event.files != null) ? event.files : new ArrayList<>();

            // One formatter built from a resource pattern serves the whole batch, so every date
            // key in it shares one format and groups compare equal by string.
            SimpleDateFormat dateFilter = new SimpleDateFormat(
                    fragment.getString(R.string.key_date_formate10));
            ArrayList<MediaItem> nonDirItems = new ArrayList<>();
            String groupKey = "";

            // Convert raw files into MediaItem list
            for (int i = 0; i < listOfAllFiles.size(); i++) {
                File file = listOfAllFiles.get(i);
                // Directories and files deleted since listing are skipped, so nonDirItems can end
                // up empty even when files is not, and then nothing is regrouped.
                if (file.isDirectory() || !file.exists()) continue;

                MediaItem item = new MediaItem();
                // groupKey holds the last file's date here; the batch is split per date when
                // grouping below.
                groupKey = MiscHelpers.formatModifiedDate(file, dateFilter);
                String modifiedDate = MiscHelpers.formatModifiedDate(file, dateFilter);

                item.path = file.getPath();
                item.name = file.getName();
                item.size = file.length();
                item.dateKey = modifiedDate;
                item.date = file.lastModified();

                // The MIME type comes from a content URI whose authority is the package name plus
                // ".provider", so the file must lie under a path that provider exposes for
                // getUriForFile to succeed.
                ContentResolver cr = fragment.getActivity().getContentResolver();
                String authority = fragment.getActivity().getPackageName() + ".provider";
                Uri uri = FileProvider.getUriForFile(
                        fragment.getActivity(), authority, new File(item.path));
                String mimeType = cr.getType(uri);

                // Matching is by substring: "image/jpeg" gives 1 and "video/mp4" gives 3, while
                // any other type leaves mediaType untouched.
                if (mimeType.contains("image")) {
                    item.mediaType = 1;
                } else if (mimeType.contains("video")) {
                    item.mediaType = 3;
                    try {
                        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                        metaRetriever.setDataSource(file.getPath());
                        // The duration arrives as a millisecond string and is narrowed to int
                        // before formatting. Any failure in this block is printed and swallowed,
                        // so the item is still added, only without a duration.
                        String durationStr = metaRetriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION);
                        item.duration = fragment.formatDuration(
                                (int) Long.parseLong(durationStr));
                        metaRetriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                nonDirItems.add(item);
            }

            if (nonDirItems.size() != 0) {
                // Group items by date
                LinkedHashMap<String, ArrayList<MediaItem>> batchByDate = new LinkedHashMap<>();
                for (MediaItem batchItem : nonDirItems) {
                    ArrayList<MediaItem> dayList = batchByDate.get(batchItem.dateKey);
                    if (dayList == null) {
                        dayList = new ArrayList<>();
                        batchByDate.put(batchItem.dateKey, dayList);
                    }
                    dayList.add(batchItem);
                }
                for (String dateKey : batchByDate.keySet()) {
                    groupKey = dateKey;
                    ArrayList<MediaItem> dayItems = batchByDate.get(dateKey);
                // For a date already shown, the new items are appended, the whole list is
                // re-sorted with sortByDate(true, ...), and it is stored under the same key, so
                // that date keeps its place.
                if (fragment.groupedItems.containsKey(groupKey)) {
                    ArrayList<MediaItem> existing = fragment.groupedItems.get(groupKey);
                    if (existing == null) existing = new ArrayList<>();
                    existing.addAll(dayItems);
                    tempItems = new ArrayList<>();
                    LinkedHashMap<String, ArrayList<MediaItem>> temp = fragment.groupedItems;
                    fragment.sortByDate(true, existing);
                    temp.put(groupKey, existing);
                } else {
                    ArrayList<MediaItem> newList = new ArrayList<>();
                    newList.addAll(dayItems);

                    ArrayList<MediaItem> sorted = new ArrayList<>();
                    // A list of zero or one item needs no sorting and is copied as is.
                    if (newList.size() == 0 || newList.size() == 1) {
                        sorted.addAll(newList);
                    } else {
                        fragment.sortByDate(true, newList);
                        sorted = newList;
                    }

                    try {
                        // A fresh map is built with the new key first and the old groups after it,
                        // which moves the new date to the front: existing {Mar, Feb} plus Apr
                        // gives {Apr, Mar, Feb}. With two new keys X then Y in one batch, each
                        // goes to the front in turn, giving {Y, X, ...}. groupedItems becomes a
                        // new map object.
                        LinkedHashMap<String, ArrayList<MediaItem>> temp = new LinkedHashMap<>();
                        temp.put(groupKey, sorted);
                        temp.putAll(fragment.groupedItems);
                        fragment.groupedItems = new LinkedHashMap<>();
                        fragment.groupedItems.putAll(temp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }

                // The flat list is rebuilt from scratch on every batch. Groups that are null or
                // empty get no header, so no header is ever left without items.
                fragment.items.clear();

                ArrayList<String> keyList = CollectionUtil.toList(fragment.groupedItems.keySet());
                for (int i = 0; i < keyList.size(); i++) {
                    ArrayList<MediaItem> groupList = fragment.groupedItems.get(keyList.get(i));
                    if (groupList == null || groupList.size() == 0) continue;

                    DateHeaderItem dateHeaderItem = new DateHeaderItem();
                    dateHeaderItem.date = keyList.get(i);
                    fragment.items.add(dateHeaderItem);
                    fragment.items.addAll(groupList);
                }

                // The adapter is set up only after items is fully rebuilt, so it sees the final
                // list.
                fragment.setupAdapter();

                if (fragment.items != null && fragment.items.size() != 0) {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyLayout.setVisibility(View.GONE);
                } else {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Handle removed paths (from delete/move)
        ArrayList<String> removedPaths = event.paths;
        // Removal is left entirely to the fragment's removeItems, which receives the raw path
        // list.
        if (removedPaths != null && removedPaths.size() != 0) {
            ArrayList<MediaItem> itemList = new ArrayList<>();
            fragment.removeItems(event.paths);
        }
    }
}
