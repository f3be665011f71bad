/*
 * Turns a loaded-file event into date-grouped entries for the hidden collection's current folder.
 * Each existing regular file becomes a MediaItem, typed by the MIME type of its FileProvider URI;
 * videos also get a formatted duration. The new items are grouped by date key and merged into the
 * static HiddenCollection.folderGroups. Each touched group is re-sorted by the stored sort mode,
 * and a new date is placed at the front. displayItems is then rebuilt from all groups as
 * header-then-items, and the recycler or the empty layout is shown. Paths listed in the event are
 * removed afterwards, and the adapter is notified in every case.
 */
package app.gallery.action;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import callback.ResultCallback;
import app.util.CollectionUtil;
import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import com.mirorel.myfileassistant.R;
import events.FileListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import app.util.MiscHelpers;
import app.core.PreferenceStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HiddenFilesLoadedCallback implements ResultCallback {
    public final HiddenCollection collection;

    public HiddenFilesLoadedCallback(HiddenCollection hiddenCollection) {
        this.collection = hiddenCollection;
    }

    @Override
    public final void onResult(Object obj) {
        // Counts every display entry, headers included, not just images.
        int imageCount;
        HiddenCollection hc = this.collection;
        FileListEvent event = (FileListEvent) obj;
        ArrayList<File> files = event.files;
        // A null or empty file list, or event type 3, skips the whole add step; the path removal
        // below still runs.
        if (files != null && files.size() != 0 && event.type != 3) {
            ArrayList<File> files2 = event.files;
            if (files2 == null) {
                files2 = new ArrayList<>();
            }
            // The date pattern comes from a string resource, so files whose modified times format
            // to the same text share one group.
            SimpleDateFormat sdf = new SimpleDateFormat(hc.getString(R.string.key_date_formate10));
            ArrayList arrayList2 = new ArrayList();
            String date = "";
            for (int i = 0; i < files2.size(); i++) {
                File file = files2.get(i);
                // Directories and files that no longer exist are skipped.
                if (!file.isDirectory() && file.exists()) {
                    MediaItem media = new MediaItem();
                    // Each item keeps its own date key and is filed under it below.
                    date = MiscHelpers.formatModifiedDate(file, sdf);
                    media.path = file.getPath();
                    media.name = file.getName();
                    // The bucket is the parent folder's name and is later compared with
                    // currentFolder to keep only files from the open folder.
                    media.bucket = file.getParentFile().getName();
                    media.size = file.length();
                    media.date = file.lastModified();
                    media.dateKey = date;
                    // The URI authority is the package name plus ".provider", and the content
                    // resolver reports the MIME type for it.
                    Uri uri = FileProvider.getUriForFile(hc, hc.getPackageName() + ".provider", new File(media.path));
                    String mimeType = hc.getContentResolver().getType(uri);
                    // An image MIME type gives mediaType 1 and a video gives 3; any other type
                    // keeps the default mediaType and is still added.
                    if (mimeType.contains("image")) {
                        media.mediaType = 1;
                    } else if (mimeType.contains("video")) {
                        media.mediaType = 3;
                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(file.getPath());
                            // Key 9 is MediaMetadataRetriever's duration key, in milliseconds; the
                            // value is cast to int before formatting. Any failure is printed and
                            // leaves the duration unset.
                            media.duration = hc.formatDuration((int) Long.parseLong(retriever.extractMetadata(9)));
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (hc.currentFolder.equals(media.bucket)) {
                        arrayList2.add(media);
                    }
                }
            }
            if (arrayList2.size() != 0) {
                // A LinkedHashMap keeps the first-seen order of the date keys. For new items dated
                // D1, D2, D1, the result is D1:[1st, 3rd] and D2:[2nd].
                LinkedHashMap<String, ArrayList> newGroups = new LinkedHashMap<>();
                for (Object item : arrayList2) {
                    String key = ((MediaItem) item).dateKey;
                    if (!newGroups.containsKey(key)) {
                        newGroups.put(key, new ArrayList());
                    }
                    newGroups.get(key).add(item);
                }
                for (String groupDate : newGroups.keySet()) {
                date = groupDate;
                ArrayList groupItems = newGroups.get(groupDate);
                // For a date already present, the new items are appended to the stored group and
                // the whole group is re-sorted.
                if (HiddenCollection.folderGroups.containsKey(date)) {
                    ArrayList arrayList3 = HiddenCollection.folderGroups.get(date);
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList();
                    }
                    arrayList3.addAll(groupItems);
                    ArrayList arrayList4 = new ArrayList();
                    // An unknown sort mode leaves the group empty
                    switch (PreferenceStore.getSortMode(hc)) {
                        case 1:
                            hc.sortByNameAsc(arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        case 2:
                            hc.sortByNameDesc(arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        case 3:
                            hc.sortBySizeDesc(arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        case 4:
                            hc.sortBySizeAsc(arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        case 5:
                            hc.sortByCreated(true, arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        case 6:
                            hc.sortByCreated(false, arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        case 7:
                            hc.sortByLastUpdated(true, arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        case 8:
                            hc.sortByLastUpdated(false, arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        default:
                            break;
                    }
                    HiddenCollection.folderGroups.put(date, arrayList4);
                } else {
                    ArrayList arrayList6 = new ArrayList();
                    arrayList6.addAll(groupItems);
                    ArrayList arrayList7 = new ArrayList();
                    // A new group of one item needs no sorting, so it is copied as is whatever the
                    // sort mode.
                    if (arrayList6.size() == 0 || arrayList6.size() == 1) {
                        arrayList7.addAll(arrayList6);
                    } else {
                        // An unknown sort mode leaves the group empty
                        switch (PreferenceStore.getSortMode(hc)) {
                            case 1:
                                hc.sortByNameAsc(arrayList6);
                                arrayList7 = arrayList6;
                                break;
                            case 2:
                                hc.sortByNameDesc(arrayList6);
                                arrayList7 = arrayList6;
                                break;
                            case 3:
                                hc.sortBySizeDesc(arrayList6);
                                arrayList7 = arrayList6;
                                break;
                            case 4:
                                hc.sortBySizeAsc(arrayList6);
                                arrayList7 = arrayList6;
                                break;
                            case 5:
                                hc.sortByCreated(true, arrayList6);
                                arrayList7 = arrayList6;
                                break;
                            case 6:
                                hc.sortByCreated(false, arrayList6);
                                arrayList7 = arrayList6;
                                break;
                            case 7:
                                hc.sortByLastUpdated(true, arrayList6);
                                arrayList7 = arrayList6;
                                break;
                            case 8:
                                hc.sortByLastUpdated(false, arrayList6);
                                arrayList7 = arrayList6;
                                break;
                            default:
                                break;
                        }
                    }
                    // Put the new date group first, ahead of the existing groups
                    try {
                        LinkedHashMap<String, ArrayList<MediaItem>> tempMap = new LinkedHashMap<>();
                        // Because each new date is put in front of the map built so far, two new
                        // dates D1 and D2 end up ordered D2, D1, followed by the older groups.
                        tempMap.put(date, arrayList7);
                        tempMap.putAll(HiddenCollection.folderGroups);
                        HiddenCollection.folderGroups = new LinkedHashMap<>();
                        HiddenCollection.folderGroups.putAll(tempMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }
                // displayItems is rebuilt from every group, not only the new ones. An empty group
                // gets neither a header nor items.
                hc.displayItems.clear();
                ArrayList arrayList8 = CollectionUtil.toList(HiddenCollection.folderGroups.keySet());
                for (int i3 = 0; i3 < arrayList8.size(); i3++) {
                    ArrayList<MediaItem> mediaItems = HiddenCollection.folderGroups.get(arrayList8.get(i3));
                    if (mediaItems != null && mediaItems.size() != 0) {
                        DateHeaderItem header = new DateHeaderItem();
                        header.date = (String) arrayList8.get(i3);
                        hc.displayItems.add(header);
                        hc.displayItems.addAll(mediaItems);
                    }
                }
                // The recycler is set up again before its visibility is chosen.
                hc.setupRecyclerView();
                List<Object> displayItems = hc.displayItems;
                if (displayItems != null) {
                    imageCount = displayItems.size();
                } else {
                    imageCount = 0;
                }
                // Any entry, even a lone header, makes the list visible.
                if (imageCount != 0) {
                    hc.recyclerView.setVisibility(View.VISIBLE);
                    hc.emptyLayout.setVisibility(View.GONE);
                } else {
                    hc.recyclerView.setVisibility(View.GONE);
                    hc.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // Paths in the event are removed even when no files were added.
        ArrayList<String> arrayList10 = event.paths;
        if (arrayList10 != null && arrayList10.size() != 0) {
            new ArrayList();
            this.collection.removePathsFromList(event.paths);
        }
        // The adapter is notified whether or not anything changed.
        this.collection.listAdapter.notifyDataSetChanged();
    }
}
