/*
 * Handles the document screen's popup menu: choosing the sort entry reveals the sort controller's
 * back layout and then opens its sheet through a posted task.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;

import app.core.ShowSheetTask;
import app.core.SortMenuController;

public class DocumentSortMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DocumentActivity activity;

    public DocumentSortMenuListener(DocumentActivity documentActivity) {
        this.activity = documentActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DocumentActivity documentActivity = this.activity;
        if (menuItem.getItemId() == R.id.menu_sort) {
            SortMenuController sortMenuController = documentActivity.sortMenuController;
            sortMenuController.backLayout.setVisibility(0);
            // Posting with zero delay runs ShowSheetTask on this thread's looper after the current
            // click handling returns, so the back layout has already been made visible (0 is
            // View.VISIBLE) when the sheet opens.
            new Handler(Looper.myLooper()).postDelayed(new ShowSheetTask(sortMenuController), 0L);
        }
        // Returning false reports the click as not consumed, both for the sort entry and for every
        // other entry.
        return false;
    }
}
