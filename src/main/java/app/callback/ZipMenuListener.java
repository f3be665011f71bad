/*
 * Popup menu handler for ZipActivity whose only action is showing the activity's sorter.
 */
package app.callback;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

import java.util.Objects;

public class ZipMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ZipActivity activity;

    public ZipMenuListener(ZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ZipActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Only menu_sort has an effect; any other id leaves the activity untouched.
        if (item.getItemId() == R.id.menu_sort) {
            activity.sorter.show();
        }
        // Returns false for every item, including menu_sort.
        return false;
    }
}
