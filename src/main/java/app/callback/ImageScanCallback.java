/*
 * Folds a batch of scanned image files into the image screen's date-grouped list and rebuilds what
 * its RecyclerView shows. Existing regular files become MediaItems keyed by formatted modified
 * date; each date bucket joins its group in groupedImages, the touched group is sorted by the
 * stored sort mode, and items is rebuilt as a date header followed by that date's media for every
 * non-empty group. Paths carried by the same event are then removed through the activity, whether
 * or not any files were merged.
 */
package app.callback;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

import callback.ResultCallback;
import app.util.CollectionUtil;
import events.FileListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import app.util.MiscHelpers;
import app.core.PreferenceStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public class ImageScanCallback implements ResultCallback {
    /**
     * The image screen whose groupedImages map, items list and views this callback rewrites.
     */
    public final ImageActivity activity;

    public ImageScanCallback(ImageActivity imageActivity) {
        this.activity = imageActivity;
    }

    @Override // ad.ResultCallback
    public final void onResult(Object obj) {
        ImageActivity imageActivity = this.activity;
        FileListEvent fileListEvent = (FileListEvent) obj;
        // Nothing is merged for a null or empty file list or for events of type 3; the path
        // removal at the end still runs.
        if (fileListEvent.files != null && fileListEvent.files.size() != 0 && fileListEvent.type != 3) {
            new ArrayList();
            ArrayList arrayList = fileListEvent.files;
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            // One pattern from a string resource formats every key in the batch, so files sharing
            // a formatted date share a group.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(imageActivity.getString(R.string.key_date_formate5));
            ArrayList arrayList2 = new ArrayList();
            String str2 = "";
            for (int i = 0; i < arrayList.size(); i++) {
                File file = (File) arrayList.get(i);
                // Directories and vanished files are skipped, so a batch can shrink to nothing and
                // skip the rebuild entirely.
                if (!file.isDirectory() && file.exists()) {
                    MediaItem mediaItem = new MediaItem();
                    // The group key is this file's modified date.
                    str2 = MiscHelpers.formatModifiedDate(file, simpleDateFormat);
                    mediaItem.path = file.getPath();
                    mediaItem.name = file.getName();
                    mediaItem.size = file.length();
                    mediaItem.dateKey = str2;
                    arrayList2.add(mediaItem);
                }
            }
            if (arrayList2.size() != 0) {
            // Items are bucketed by date key first, in the order each date is first met, so a
            // group is sorted once per date in the batch; files dated D1, D1, D2 give a D1 bucket
            // of two and a D2 bucket of one.
            LinkedHashMap<String, ArrayList> byDate = new LinkedHashMap<>();
            for (Object item : arrayList2) {
                String key = ((MediaItem) item).dateKey;
                if (!byDate.containsKey(key)) {
                    byDate.put(key, new ArrayList());
                }
                byDate.get(key).add(item);
            }
            for (String dateKey : byDate.keySet()) {
                str2 = dateKey;
                arrayList2 = byDate.get(dateKey);
                // For a date already present, the new items are appended to the stored list, which
                // is sorted in place: modes 1 to 4 use one comparator each, 5 and 6 pass true or
                // false to sortByDate.
                if (imageActivity.groupedImages.containsKey(str2)) {
                    ArrayList<MediaItem> arrayList3 = imageActivity.groupedImages.get(str2);
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList<>();
                    }
                    arrayList3.addAll(arrayList2);
                    ArrayList arrayList4 = new ArrayList();
                    switch (PreferenceStore.getSortMode(imageActivity)) {
                        case 1:
                            Collections.sort(arrayList3, NameAscComparator.INSTANCE);
                            arrayList4 = arrayList3;
                            break;
                        case 2:
                            Collections.sort(arrayList3, NameDescComparator.INSTANCE);
                            arrayList4 = arrayList3;
                            break;
                        case 3:
                            Collections.sort(arrayList3, FileSizeDescComparator.INSTANCE);
                            arrayList4 = arrayList3;
                            break;
                        case 4:
                            Collections.sort(arrayList3, SizeComparator2.INSTANCE);
                            arrayList4 = arrayList3;
                            break;
                        case 5:
                            imageActivity.sortByDate(true, arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        case 6:
                            imageActivity.sortByDate(false, arrayList3);
                            arrayList4 = arrayList3;
                            break;
                    }
                    imageActivity.groupedImages.put(str2, arrayList4);
                } else {
                    ArrayList arrayList5 = new ArrayList();
                    arrayList5.addAll(arrayList2);
                    ArrayList arrayList6 = new ArrayList();
                    // A new group of zero or one item needs no sorting and is copied as is.
                    if (arrayList5.size() == 0 || arrayList5.size() == 1) {
                        arrayList6.addAll(arrayList5);
                    } else {
                        switch (PreferenceStore.getSortMode(imageActivity)) {
                            case 1:
                                Collections.sort(arrayList5, NameAscComparator.INSTANCE);
                                arrayList6 = arrayList5;
                                break;
                            case 2:
                                Collections.sort(arrayList5, NameDescComparator.INSTANCE);
                                arrayList6 = arrayList5;
                                break;
                            case 3:
                                Collections.sort(arrayList5, FileSizeDescComparator.INSTANCE);
                                arrayList6 = arrayList5;
                                break;
                            case 4:
                                Collections.sort(arrayList5, SizeComparator2.INSTANCE);
                                arrayList6 = arrayList5;
                                break;
                            case 5:
                                imageActivity.sortByDate(true, arrayList5);
                                arrayList6 = arrayList5;
                                break;
                            case 6:
                                imageActivity.sortByDate(false, arrayList5);
                                arrayList6 = arrayList5;
                                break;
                        }
                    }
                    // LinkedHashMap cannot insert at the head, so a new map is built with the new
                    // date first and the old entries after it, then copied into a fresh
                    // groupedImages; with D1 present and D2 new, the order becomes D2, D1.
                    try {
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                        linkedHashMap2.put(str2, arrayList6);
                        linkedHashMap2.putAll(imageActivity.groupedImages);
                        imageActivity.groupedImages = new LinkedHashMap();
                        imageActivity.groupedImages.putAll(linkedHashMap2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
                // items is rebuilt from scratch, walking keys in the order
                // CollectionUtil.toSortedList returns rather than map order.
                imageActivity.items.clear();
                ArrayList sortedList = CollectionUtil.toSortedList(imageActivity.groupedImages.keySet());
                for (int i2 = 0; i2 < sortedList.size(); i2++) {
                    ArrayList arrayList7 = imageActivity.groupedImages.get(sortedList.get(i2));
                    // Null or empty groups add no header, so a date header never appears without
                    // media under it.
                    if (arrayList7 != null && arrayList7.size() != 0) {
                        DateHeaderItem dateHeaderItem = new DateHeaderItem();
                        dateHeaderItem.date = (String) sortedList.get(i2);
                        imageActivity.items.add(dateHeaderItem);
                        imageActivity.items.addAll(arrayList7);
                    }
                }
                // Views are set up only after items is complete; 8 is View.GONE and 0 is
                // View.VISIBLE, so an empty list shows llEmpty in place of the RecyclerView.
                imageActivity.setupRecyclerView();
                if (imageActivity.items == null || imageActivity.items.size() == 0) {
                    imageActivity.recyclerView.setVisibility(8);
                    imageActivity.llEmpty.setVisibility(0);
                } else {
                    imageActivity.recyclerView.setVisibility(0);
                    imageActivity.llEmpty.setVisibility(8);
                }
            }
        }
        if (fileListEvent.paths == null || fileListEvent.paths.size() == 0) {
            return;
        }
        new ArrayList();
        imageActivity.removeFromItems(fileListEvent.paths);
    }
}
