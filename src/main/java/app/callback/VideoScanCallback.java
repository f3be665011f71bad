/*
 * Merging runs only for a non-empty batch, and setLoading(false) is called as soon as that batch
 * is accepted. Within a batch, files are bucketed by date; for each bucket the activity's group is
 * extended or created, sorted by the stored mode, and a newly created date is placed first in the
 * map. videoItems is then regenerated and the adapter refreshed. Removal of the event's paths runs
 * last and does not depend on the merge.
 */
package app.callback;

import callback.ResultCallback;
import app.util.CollectionUtil;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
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

/**
 * Receives a FileListEvent for the video screen, folds its existing files into their date groups of
 * groupedVideos, re-sorts those groups, and rebuilds the flat videoItems list.
 */
public class VideoScanCallback implements ResultCallback {
    /**
     * The video screen whose groupedVideos map, videoItems list, adapter and views are updated
     * here.
     */
    public final VideoActivity activity;

    public VideoScanCallback(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override // ad.ResultCallback
    public final void onResult(Object obj) {
        VideoActivity videoActivity = this.activity;
        FileListEvent fileListEvent = (FileListEvent) obj;
        // Null or empty file lists and events of type 3 skip the merge entirely.
        if (fileListEvent.files != null && fileListEvent.files.size() != 0 && fileListEvent.type != 3) {
            videoActivity.setLoading(false);
            new ArrayList();
            ArrayList<File> arrayList = fileListEvent.files;
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            // One pattern from resources formats every date key in the batch, so files with the
            // same formatted date share a key.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(videoActivity.getString(R.string.key_date_formate5));
            ArrayList arrayList2 = new ArrayList();
            String str = "";
            for (int i = 0; i < arrayList.size(); i++) {
                File file = arrayList.get(i);
                // Only existing regular files become items, and only path, name and date key are
                // copied; no size is taken from the file.
                if (!file.isDirectory() && file.exists()) {
                    MediaItem mediaItem = new MediaItem();
                    // The group key is this file's modified date.
                    str = MiscHelpers.formatModifiedDate(file, simpleDateFormat);
                    mediaItem.path = file.getPath();
                    mediaItem.name = file.getName();
                    mediaItem.dateKey = str;
                    arrayList2.add(mediaItem);
                }
            }
            if (arrayList2.size() != 0) {
            // Bucketing by key first means each date is merged and sorted once per batch; files
            // dated D1, D1, D2 give a D1 bucket of two and a D2 bucket of one, in that order.
            LinkedHashMap<String, ArrayList> byDate = new LinkedHashMap<>();
            for (Object item : arrayList2) {
                String key = ((MediaItem) item).dateKey;
                if (!byDate.containsKey(key)) {
                    byDate.put(key, new ArrayList());
                }
                byDate.get(key).add(item);
            }
            for (String dateKey : byDate.keySet()) {
                str = dateKey;
                arrayList2 = byDate.get(dateKey);
                // An existing date gets the new items appended to its stored list, which is sorted
                // in place: modes 1 to 4 use comparators, 5 and 6 pass true or false to
                // sortByDate.
                if (videoActivity.groupedVideos.containsKey(str)) {
                    ArrayList<MediaItem> arrayList3 = videoActivity.groupedVideos.get(str);
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList<>();
                    }
                    arrayList3.addAll(arrayList2);
                    ArrayList arrayList4 = new ArrayList();
                    switch (PreferenceStore.getSortMode(videoActivity)) {
                        case 1:
                            // Modes 1 to 4 call setLoading(false) before the sort and
                            // setLoading(true) after it, so after these modes the last loading
                            // call made is true; modes 5 and 6 make no loading call here.
                            videoActivity.setLoading(false);
                            Collections.sort(arrayList3, NameComparator4.instance);
                            videoActivity.setLoading(true);
                            arrayList4 = arrayList3;
                            break;
                        case 2:
                            videoActivity.setLoading(false);
                            Collections.sort(arrayList3, ReverseNameComparator.instance);
                            videoActivity.setLoading(true);
                            arrayList4 = arrayList3;
                            break;
                        case 3:
                            videoActivity.setLoading(false);
                            Collections.sort(arrayList3, SizeDescComparator2.instance);
                            videoActivity.setLoading(true);
                            arrayList4 = arrayList3;
                            break;
                        case 4:
                            videoActivity.setLoading(false);
                            Collections.sort(arrayList3, FileSizeAscComparator.instance);
                            videoActivity.setLoading(true);
                            arrayList4 = arrayList3;
                            break;
                        case 5:
                            videoActivity.sortByDate(true, arrayList3);
                            arrayList4 = arrayList3;
                            break;
                        case 6:
                            videoActivity.sortByDate(false, arrayList3);
                            arrayList4 = arrayList3;
                            break;
                    }
                    // The sorted list is stored back under its date key.
                    videoActivity.groupedVideos.put(str, arrayList4);
                } else {
                    // A new date's bucket is copied and sorted by the same mode table, even when
                    // it holds a single item.
                    ArrayList arrayList5 = new ArrayList();
                    arrayList5.addAll(arrayList2);
                    ArrayList arrayList6 = new ArrayList();
                    switch (PreferenceStore.getSortMode(videoActivity)) {
                        case 1:
                            videoActivity.setLoading(false);
                            Collections.sort(arrayList5, NameComparator4.instance);
                            videoActivity.setLoading(true);
                            arrayList6 = arrayList5;
                            break;
                        case 2:
                            videoActivity.setLoading(false);
                            Collections.sort(arrayList5, ReverseNameComparator.instance);
                            videoActivity.setLoading(true);
                            arrayList6 = arrayList5;
                            break;
                        case 3:
                            videoActivity.setLoading(false);
                            Collections.sort(arrayList5, SizeDescComparator2.instance);
                            videoActivity.setLoading(true);
                            arrayList6 = arrayList5;
                            break;
                        case 4:
                            videoActivity.setLoading(false);
                            Collections.sort(arrayList5, FileSizeAscComparator.instance);
                            videoActivity.setLoading(true);
                            arrayList6 = arrayList5;
                            break;
                        case 5:
                            videoActivity.sortByDate(true, arrayList5);
                            arrayList6 = arrayList5;
                            break;
                        case 6:
                            videoActivity.sortByDate(false, arrayList5);
                            arrayList6 = arrayList5;
                            break;
                    }
                    // The new date goes ahead of existing ones by building a fresh map: with D1
                    // and D3 present and D2 new, iteration order becomes D2, D1, D3.
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    linkedHashMap2.put(str, arrayList6);
                    linkedHashMap2.putAll(videoActivity.groupedVideos);
                    videoActivity.groupedVideos = new LinkedHashMap();
                    videoActivity.groupedVideos.putAll(linkedHashMap2);
                }
            }
                // videoItems is rebuilt completely, walking keys in CollectionUtil.toSortedList
                // order; each non-empty group adds a DateHeaderItem and then its videos, and null
                // or empty groups add nothing.
                videoActivity.videoItems.clear();
                ArrayList sortedList = CollectionUtil.toSortedList(videoActivity.groupedVideos.keySet());
                for (int i2 = 0; i2 < sortedList.size(); i2++) {
                    ArrayList arrayList7 = videoActivity.groupedVideos.get(sortedList.get(i2));
                    if (arrayList7 != null && arrayList7.size() != 0) {
                        DateHeaderItem dateHeaderItem = new DateHeaderItem();
                        dateHeaderItem.date = (String) sortedList.get(i2);
                        videoActivity.videoItems.add(dateHeaderItem);
                        videoActivity.videoItems.addAll(arrayList7);
                    }
                }
                // An existing adapter is told its data changed; when none exists yet,
                // refreshAdapter is called instead.
                if (videoActivity.adapter != null) {
                    videoActivity.adapter.notifyDataSetChanged();
                } else {
                    videoActivity.refreshAdapter();
                }
                // 8 is View.GONE and 0 is View.VISIBLE: an empty list hides the RecyclerView and
                // shows llEmpty.
                if (videoActivity.videoItems == null || videoActivity.videoItems.size() == 0) {
                    videoActivity.recyclerView.setVisibility(8);
                    videoActivity.llEmpty.setVisibility(0);
                } else {
                    videoActivity.recyclerView.setVisibility(0);
                    videoActivity.llEmpty.setVisibility(8);
                }
            }
        }
        if (fileListEvent.paths == null || fileListEvent.paths.size() == 0) {
            return;
        }
        new ArrayList();
        // Paths named in the event are removed through removeVideos, after any merge and also when
        // no merge ran.
        videoActivity.removeVideos(fileListEvent.paths);
    }
}
