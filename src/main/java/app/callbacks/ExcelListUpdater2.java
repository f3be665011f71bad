package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import events.FileRenameEvent;
import callback.ResultCallback;

/**
 * Callback class for file rename recycler view updation
 */
public class ExcelListUpdater2 implements ResultCallback {

    public final ExcelFragment fragment;

    public ExcelListUpdater2(ExcelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {

        // Only the first entry whose path matches the old path, ignoring case, is updated. The
        // refresh below runs even when nothing matched.
        FileRenameEvent event = (FileRenameEvent) o;

        // if the renamed file exists
        if (event.newFile != null && event.oldFile != null && event.newFile.exists()) {

            // if there are files in the list
            if (fragment.items != null && fragment.items.size() != 0) {

                // iterate over files list
                for (int i = 0; i < fragment.items.size(); i++) {

                    // compare old file with our list
                    if (event.oldFile.getPath().equalsIgnoreCase(fragment.items.get(i).path)) {

                        fragment.items.get(i).path = event.newFile.getPath();
                        fragment.items.get(i).name = event.newFile.getName();

                        break;
                    }
                }
            }

            // With no adapter yet, showFileList builds the list instead of a notify.
            if (fragment.adapter != null) {

                // refresh adapter for list changes
                fragment.adapter.notifyDataSetChanged();

            } else {

                fragment.initList();
            }

            // if files list is empty
            if (fragment.items == null || fragment.items.size() == 0) {

                // The empty-state views are switched after the refresh, so they reflect the list
                // as it stands now.
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.llEmpty.setVisibility(View.VISIBLE);

            } else {

                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.llEmpty.setVisibility(View.GONE);

            }
        }
    }
}
