/*
 * Handles the favourites screen's popup menu. One item flips whether hidden files are shown, saves
 * that choice and reloads the current folder. The other item opens the sort sheet.
 */
package app.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

public class FavouriteMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final FavouriteActivity activity;

    public FavouriteMenuListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        FavouriteActivity a = activity;
        int id = item.getItemId();

        if (id == R.id.menu_hidden) {

            // The flag is flipped on the activity first, so the value saved next and the reload
            // both use the new setting.
            a.showHidden = !a.showHidden;
            boolean value = a.showHidden;

            SharedPreferences.Editor ed =
                    a.getSharedPreferences("my_file_manager", Context.MODE_PRIVATE).edit();

            ed.putBoolean("my_file_manager_hidden_file", value);
            // commit writes synchronously, so the new value is already stored when loadFiles runs.
            ed.commit();

            // The list is emptied before reloading, so loadFiles fills it from scratch for
            // currentPath.
            a.favouriteList.clear();
            a.loadFiles(a.currentPath);

        } else if (id == R.id.menu_sort) {
            a.sortSheet.show();
        }

        // Returning false in every case tells PopupMenu that the click was not consumed here.
        return false;
    }
}
