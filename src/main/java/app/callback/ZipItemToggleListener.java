/*
 * Toggles selection of a zip entry in OpenZipFileActivity. Only entries marked selectable flip
 * isSelected; others are ignored. After a flip, the whole adapter is refreshed and refreshView is
 * called. The clicked view is not used.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;
import com.mirorel.myfileassistant.adapter.ZipStorageAdapter;

public class ZipItemToggleListener implements ZipStorageAdapter.OnItemToggleListener {
    public final OpenZipFileActivity activity;

    public ZipItemToggleListener(OpenZipFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemToggled(int position, View view) {
        if (this.activity.zipItems.get(position).selectable) {
            this.activity.zipItems.get(position).isSelected = !this.activity.zipItems.get(position).isSelected;
            // A full data-set refresh redraws every row, not just the toggled one.
            this.activity.adapter.notifyDataSetChanged();
            this.activity.refreshView();
        }
    }
}
