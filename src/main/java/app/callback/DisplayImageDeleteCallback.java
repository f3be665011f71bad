/*
 * Result callback for DisplayImageActivity that receives a FileListEvent of removed paths and,
 * when one of them matches the image shown in the full-screen pager, removes that entry from the
 * static imageList, rebuilds the pager adapter and picks the position to show next. Each path is
 * compared case-insensitively against the current item only, inside its own try block, so a
 * failure for one path does not stop the rest.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;

import callback.ResultCallback;
import app.adapter.FullScreenPagerAdapter;
import events.FileListEvent;

import java.io.File;
import java.util.ArrayList;

public class DisplayImageDeleteCallback implements ResultCallback {
    public final DisplayImageActivity activity;

    public DisplayImageDeleteCallback(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    @Override
    public final void onResult(Object obj) {
        // The cast assumes every delivered object is a FileListEvent; any other type throws
        // ClassCastException out of onResult.
        FileListEvent event = (FileListEvent) obj;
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
                        // Drop the shown image from the pager when its path was deleted
                        if (arrayList3.get(i).equalsIgnoreCase(DisplayImageActivity.imageList.get(this.activity.viewPager.getCurrentItem()).path)) {
                            // The index is saved before removal; after removal the same index
                            // points at the image that followed the deleted one, if any.
                            int i2 = this.activity.viewPager.getCurrentItem();
                            DisplayImageActivity.imageList.remove(this.activity.viewPager.getCurrentItem());
                            // The old adapter is notified, then a new adapter is built over the
                            // updated list.
                            this.activity.adapter.notifyDataSetChanged();
                            DisplayImageActivity displayImageActivity = this.activity;
                            FullScreenPagerAdapter viewPagerAdapter = new FullScreenPagerAdapter(displayImageActivity, DisplayImageActivity.imageList, displayImageActivity, displayImageActivity, displayImageActivity);
                            DisplayImageActivity displayImageActivity2 = this.activity;
                            displayImageActivity2.adapter = viewPagerAdapter;
                            displayImageActivity2.viewPager.setAdapter(viewPagerAdapter);
                            // Example: with five images and index 2 removed, four remain and index
                            // 2 is still valid, so the former fourth image is shown; removing
                            // index 4 of five leaves four, so the else branch shows index 3.
                            if (i2 < DisplayImageActivity.imageList.size()) {
                                DisplayImageActivity displayImageActivity3 = this.activity;
                                displayImageActivity3.currentPosition = i2;
                                displayImageActivity3.viewPager.setCurrentItem(i2);
                            } else if (DisplayImageActivity.imageList.size() == 0) {
                                // With no images left the activity is closed through its back
                                // handling.
                                this.activity.onBackPressed();
                            } else {
                                try {
                                    this.activity.viewPager.setCurrentItem(i2 - 1);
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
