/*
 * Popup menu handler for VideoActivity whose only action is opening the activity's sorter.
 */
package app.callback;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

import java.util.Objects;

public class VideoMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoActivity activity;

    public VideoMenuListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        VideoActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Only menu_sort is acted on. Other item ids fall through with no effect.
        if (item.getItemId() == R.id.menu_sort) {
            activity.sorter.show();
        }
        // Returns false whatever item was clicked.
        return false;
    }
}
