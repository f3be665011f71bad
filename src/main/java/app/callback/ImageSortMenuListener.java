/*
 * Popup menu handler on the image screen. Choosing the sort item shows the activity's
 * fileOperator, and any other item does nothing. Returning false marks the click as not consumed.
 */
package app.callback;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

import java.util.Objects;

public class ImageSortMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ImageActivity activity;

    public ImageSortMenuListener(ImageActivity imageActivity) {
        this.activity = imageActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ImageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (item.getItemId() == R.id.menu_sort) {
            activity.fileOperator.show();
        }
        return false;
    }
}
