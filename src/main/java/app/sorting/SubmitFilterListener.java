/*
 * Click handler for the sheet's submit card. It stores the staged grid mode, date mode and sort
 * mode from the sheet in three preference files, reads the grid and date mode back through
 * SortPrefs, and picks a reload for the gallery host's media fragment from that pair. It then
 * calls loadItems and closes the sheet whichever branch ran.
 */
package app.sorting;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2.GalleryMainHost;

import app.gallery2.ReloadDefaultTask;
import app.gallery2.ReloadFavoritesTask;
import app.gallery2.ReloadHiddenTask;
import app.gallery2.ReloadRecentTask;

public class SubmitFilterListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public SubmitFilterListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {

        Context context = panel.activity;
        int sortType = panel.gridMode;
        SharedPreferences sharedPreferences = context.getSharedPreferences("setSorting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("my_file_manager_dir_list_grid", sortType);
        // commit is synchronous, so the SortPrefs reads below return the values written here.
        editor.commit();

        Context dd = panel.activity;
        String dateMode = panel.dateMode;
        SharedPreferences ss = dd.getSharedPreferences("customDate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_date = ss.edit();
        editor_date.putString("my_file_manager_dir_list_grid", dateMode);
        editor_date.commit();

        Context context1 = panel.context;
        int sortMode = panel.sortMode;
        SharedPreferences sharedPreferences1 = context1.getSharedPreferences("mainSorting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.putInt("my_file_manager_sort_file_list", sortMode);
        // Same file and key that ResetFilterListener sets to 1.
        editor1.commit();


        // Any SortHost other than GalleryMainHost makes this cast throw ClassCastException.
        GalleryMainHost host = (GalleryMainHost) panel.host;

        // Reload the photo list on the UI thread according to the saved filter
        if (SortPrefs.getSortType(host.mainActivity) == 2) {
            // Grid mode 2 branches on date mode: "D" reloads directly, "M" and "Y" run their
            // tasks, and any other string does nothing. onClick already runs on the UI thread, so
            // runOnUiThread executes each task at once, before loadItems. Example: Monthly then
            // submit stores 2 and "M" and runs ReloadRecentTask.
            switch (SortPrefs.getDateMode(host.mainActivity)) {
                case "D":
                    host.mainActivity.pagerAdapter.mediaFragment.reloadItems();
                    break;
                case "M":
                    host.mainActivity.pagerAdapter.mediaFragment.getActivity().runOnUiThread(
                            new ReloadRecentTask(host.mainActivity.pagerAdapter.mediaFragment)
                    );
                    break;
                case "Y":
                    host.mainActivity.pagerAdapter.mediaFragment.getActivity().runOnUiThread(
                            new ReloadHiddenTask(host.mainActivity.pagerAdapter.mediaFragment)
                    );
                    break;
            }
        } else if (SortPrefs.getSortType(host.mainActivity) == 0) {

            // Grid mode 0, staged by the size row, runs ReloadFavoritesTask.
            host.mainActivity.pagerAdapter.mediaFragment.getActivity().runOnUiThread(
                    new ReloadFavoritesTask(host.mainActivity.pagerAdapter.mediaFragment)
            );

        } else if (SortPrefs.getSortType(host.mainActivity) == 1) {
            // Grid mode 1, staged by the alphabetical row, runs ReloadDefaultTask; values other
            // than 0, 1 and 2 skip every branch.
            host.mainActivity.pagerAdapter.mediaFragment.getActivity().runOnUiThread(
                    new ReloadDefaultTask(host.mainActivity.pagerAdapter.mediaFragment)
            );
        }
        // Runs for every grid mode, after any task above.
        host.mainActivity.pagerAdapter.mediaFragment.loadItems();
        panel.closeSheet();
    }
}
