/*
 * Click handler for the reset label: it stores the default filter, stores sort mode 1 under
 * "mainSorting", reloads the media fragment of the gallery host and closes the sheet.
 */
package app.sorting;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2.GalleryMainHost;

public class ResetFilterListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public ResetFilterListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.resetPrefs();
        Context a1 = panel.context;
        SharedPreferences sharedDate = a1.getSharedPreferences(("mainSorting"), Context.MODE_PRIVATE);
        SharedPreferences.Editor editorDate = sharedDate.edit();
        editorDate.putInt("my_file_manager_sort_file_list", 1);
        // commit finishes the write before the reload below runs.
        editorDate.commit();
        // The host field must hold a GalleryMainHost, or this cast throws ClassCastException.
        GalleryMainHost host = (GalleryMainHost) panel.host;
        host.mainActivity.pagerAdapter.mediaFragment.reloadItems();
        panel.closeSheet();
    }
}
