/*
 * Applies a FileListEvent to the ActShortcut album screen. For events whose type is not 3 and that
 * carry files, it turns each existing regular file in the shown folder into a MediaItem. Those
 * items are grouped by day of last modification and merged into the static ActShortcut.folderFiles
 * map, sorted by the saved sort mode. The activity's displayItems are then rebuilt as
 * header-plus-items rows, and the list or empty view is shown. Finally, any paths in the event are
 * removed through the activity, and the adapter is notified on every call.
 */
package app.gallery.action;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;

import app.core.PreferenceStore;
import callback.ResultCallback;
import events.FileListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import app.util.CollectionUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShortcutAlbumCallback implements ResultCallback {

    public final ActShortcut activity;


    public ShortcutAlbumCallback(ActShortcut shortcut) {
        this.activity = shortcut;
    }


    @Override
    public void onResult(Object obj) {
        ArrayList<MediaItem> sorted;
        // The argument must be a FileListEvent; any other type fails the cast.
        FileListEvent event = (FileListEvent) obj;
        // Declared outside the loop over days, so once a new day with two or more items sets it,
        // it stays true for every later new day.
        boolean shouldSort = false;
        // Type 3 events and empty file lists skip straight to the path removal and adapter refresh
        // at the end.
        if (event.files != null && event.files.size() != 0 && event.type != 3) {
            ArrayList<File> files = event.files == null ? new ArrayList() : event.files;
            // The key holds only the day, so all files modified on the same calendar day share one
            // group; month names follow the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMMM yyyy  \nEEEE HH:mm");
            ArrayList newItems = new ArrayList();
            int index = 0;
            while (true) {
                if (index >= files.size()) {
                    break;
                }
                File file = files.get(index);
                // Each existing non-directory file becomes an item under its own day.
                if (!file.isDirectory() && file.exists()) {
                    long lastModified = file.lastModified();
                    MediaItem item = new MediaItem();
                    item.dateKey = dateFormat.format(lastModified);
                    dateTimeFormat.format(lastModified);
                    String path = file.getPath();
                    item.path = path;
                    item.name = file.getName();
                    // The bucket is the parent directory's name, which is later compared with the
                    // activity's folderName.
                    item.bucket = file.getParentFile().getName();
                    item.size = file.length();
                    item.date = file.lastModified();
                    // The MIME type is looked up through the app's FileProvider, whose authority
                    // is the package name plus ".provider".
                    String type = this.activity.getContentResolver().getType(FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", new File(path)));
                    // Media type 1 is an image and 3 a video.
                    if (type.contains("image")) {
                        item.mediaType = 1;
                    }
                    // A type containing both "image" and "video" stays an image; only video-only
                    // types get a duration.
                    if (!type.contains("image") && type.contains("video")) {
                        item.mediaType = 3;
                        // Any failure while reading or parsing the duration is caught and printed,
                        // leaving duration unset while the item is still added.
                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(file.getPath());
                            // The metadata string is parsed as a long and narrowed to int before
                            // the activity formats it.
                            item.duration = this.activity.formatDuration((int) Long.parseLong(retriever.extractMetadata(9)));
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only files from the album on screen are added.
                    if (item.bucket.equals(this.activity.folderName)) {
                        newItems.add(item);
                    }
                }
                index++;
            }
            // When no file belongs to the shown folder, the map, rows and recycler are left
            // untouched.
            if (newItems.size() != 0) {
                // A LinkedHashMap keeps the days in the order their first file appeared in the
                // event.
                LinkedHashMap<String, ArrayList> newGroups = new LinkedHashMap<>();
                for (Object newItem : newItems) {
                    String key = ((MediaItem) newItem).dateKey;
                    if (!newGroups.containsKey(key)) {
                        newGroups.put(key, new ArrayList());
                    }
                    newGroups.get(key).add(newItem);
                }
                for (String date : newGroups.keySet()) {
                ArrayList groupItems = newGroups.get(date);
                // Items of a day already shown are merged with its group rather than replacing
                // it.
                if (ActShortcut.folderFiles.containsKey(date)) {
                    ArrayList existingItems = ActShortcut.folderFiles.get(date);
                    // A day key mapped to null still gets a fresh list, so the add below cannot
                    // hit a null list.
                    if (existingItems == null) {
                        existingItems = new ArrayList();
                    }
                    existingItems.addAll(groupItems);
                    ArrayList<MediaItem> emptyItems = new ArrayList<>();
                    // The saved sort mode picks an activity helper that sorts the list in place.
                    // Modes 1 to 4 are name ascending, name descending, size descending and size
                    // ascending; 5 to 8 pass true or false to the created-date and modified-date
                    // sorts.
                    int sortMode = PreferenceStore.getSortMode(this.activity);
                    switch (sortMode) {
                        case 1:
                            this.activity.sortByNameAsc(existingItems);
                            sorted = existingItems;
                            break;
                        case 2:
                            this.activity.sortByNameDesc(existingItems);
                            sorted = existingItems;
                            break;
                        case 3:
                            this.activity.sortBySizeDesc(existingItems);
                            sorted = existingItems;
                            break;
                        case 4:
                            this.activity.sortBySizeAsc(existingItems);
                            sorted = existingItems;
                            break;
                        case 5:
                            this.activity.sortByCreated(true, existingItems);
                            sorted = existingItems;
                            break;
                        case 6:
                            this.activity.sortByCreated(false, existingItems);
                            sorted = existingItems;
                            break;
                        case 7:
                            this.activity.sortByModified(true, existingItems);
                            sorted = existingItems;
                            break;
                        case 8:
                            this.activity.sortByModified(false, existingItems);
                            sorted = existingItems;
                            break;
                        default:
                            sorted = emptyItems;
                            break;
                    }
                    ActShortcut.folderFiles.put(date, sorted);
                } else {
                    // A day not yet on screen starts from a copy of its new items.
                    ArrayList combined = new ArrayList();
                    combined.addAll(groupItems);
                    ArrayList sortedItems = new ArrayList();
                    // Groups of zero or one item are already in order, so they skip sorting unless
                    // an earlier day has set the flag.
                    if (!(combined == null || combined.size() == 0 || combined.size() == 1)) {
                        shouldSort = true;
                    }
                    if (shouldSort) {
                        int sortMode2 = PreferenceStore.getSortMode(this.activity);
                        switch (sortMode2) {
                            case 1:
                                this.activity.sortByNameAsc(combined);
                                sortedItems = combined;
                                break;
                            case 2:
                                this.activity.sortByNameDesc(combined);
                                sortedItems = combined;
                                break;
                            case 3:
                                this.activity.sortBySizeDesc(combined);
                                sortedItems = combined;
                                break;
                            case 4:
                                this.activity.sortBySizeAsc(combined);
                                sortedItems = combined;
                                break;
                            case 5:
                                this.activity.sortByCreated(true, combined);
                                sortedItems = combined;
                                break;
                            case 6:
                                this.activity.sortByCreated(false, combined);
                                sortedItems = combined;
                                break;
                            case 7:
                                this.activity.sortByModified(true, combined);
                                sortedItems = combined;
                                break;
                            case 8:
                                this.activity.sortByModified(false, combined);
                                sortedItems = combined;
                                break;
                        }
                    } else {
                        // Without sorting, the items are copied into sortedItems in their original
                        // order.
                        sortedItems.addAll(combined);
                    }
                    try {
                        // Rebuilding the map puts the new day's group first, since LinkedHashMap
                        // keeps insertion order and putAll does not move a key already present.
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        linkedHashMap.put(date, sortedItems);
                        linkedHashMap.putAll(ActShortcut.folderFiles);
                        // A new map instance is assigned rather than the old one being edited in
                        // place. For example, a map of days B and C with new day A becomes A, B,
                        // C.
                        ActShortcut.folderFiles = new LinkedHashMap<>();
                        ActShortcut.folderFiles.putAll(linkedHashMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }
                // Rows are rebuilt from the whole map. Each non-empty day gives a DateHeaderItem
                // followed by its items, so days A:[x, y] and B:[] give header A, x, y.
                this.activity.displayItems.clear();
                ArrayList keys = CollectionUtil.toList(ActShortcut.folderFiles.keySet());
                for (int i = 0; i < keys.size(); i++) {
                    ArrayList<MediaItem> group = ActShortcut.folderFiles.get(keys.get(i));
                    if (group != null && group.size() != 0) {
                        DateHeaderItem headerItem = new DateHeaderItem();
                        headerItem.date = (String) keys.get(i);
                        this.activity.displayItems.add(headerItem);
                        this.activity.displayItems.addAll(group);
                    }
                }
                // The recycler is set up again before the list or empty view is chosen from the
                // rebuilt rows.
                this.activity.setupRecycler();
                List<Object> list = this.activity.displayItems;
                if (list == null || list.size() == 0) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the list and the
                    // empty view shows.
                    this.activity.recyclerView.setVisibility(8);
                    this.activity.emptyView.setVisibility(0);
                } else {
                    this.activity.recyclerView.setVisibility(0);
                    this.activity.emptyView.setVisibility(8);
                }
            }
        }
        // Paths to remove are handled even when the add step above was skipped.
        ArrayList<String> removedPaths = event.paths;
        if (removedPaths != null && removedPaths.size() != 0) {
            new ArrayList<>();
            this.activity.removeFiles(event.paths);
        }
        // Runs on every call, including type 3 events and events with no files.
        this.activity.adapter.notifyDataSetChanged();
    }
}
