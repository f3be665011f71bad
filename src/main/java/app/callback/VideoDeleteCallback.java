/*
 * Result callback for VideoPlayActivity that takes a FileListEvent of removed paths and, when one
 * matches the video on the current pager page, removes it from mediaList, installs a fresh
 * VideoPlayAdapter and chooses which page to show. Each path is checked case-insensitively against
 * the current page only, in its own try block.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;

import callback.ResultCallback;
import app.adapter.VideoPlayAdapter;
import events.FileListEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class VideoDeleteCallback implements ResultCallback {
    public final VideoPlayActivity activity;

    public VideoDeleteCallback(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public final void onResult(Object obj) {
        VideoPlayActivity act = this.activity;
        // A result that is not a FileListEvent throws ClassCastException.
        FileListEvent event = (FileListEvent) obj;
        Objects.requireNonNull(act);
        ArrayList<File> arrayList = event.files;
        if (arrayList != null && arrayList.size() != 0) {
            event.files.size();
        }
        ArrayList<String> arrayList2 = event.paths;
        if (arrayList2 != null && arrayList2.size() != 0) {
            new ArrayList();
            ArrayList<String> arrayList3 = event.paths;
            if (arrayList3 != null && arrayList3.size() != 0) {
                for (int i = 0; i < arrayList3.size(); i++) {
                    try {
                        // Drop the shown video from the pager when its path was deleted
                        if (arrayList3.get(i).equalsIgnoreCase(act.mediaList.get(act.viewPager.getCurrentItem()).path)) {
                            // The index is taken before removal; after removal the same index
                            // holds the following video, if any.
                            int i2 = act.viewPager.getCurrentItem();
                            act.mediaList.remove(act.viewPager.getCurrentItem());
                            // The old adapter is notified before the new adapter replaces it.
                            act.adapter.notifyDataSetChanged();
                            VideoPlayAdapter videoPlayAdapter = act.adapter = new VideoPlayAdapter(act, act.mediaList, act);
                            act.viewPager.setAdapter(videoPlayAdapter);
                            // Example: deleting page 1 of three leaves two and shows the old third
                            // video at index 1; deleting page 2 of three leaves two, so page 1 is
                            // shown.
                            if (i2 < act.mediaList.size()) {
                                act.position = i2;
                                act.viewPager.setCurrentItem(i2);
                            } else if (act.mediaList.size() == 0) {
                                // An empty list leaves the player through its back handling.
                                act.onBackPressed();
                            } else {
                                try {
                                    act.viewPager.setCurrentItem(i2 - 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
}
