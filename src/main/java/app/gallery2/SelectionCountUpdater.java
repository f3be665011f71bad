/*
 * Called when the number of selected albums changes. It shows the selection bar, hides the
 * activity's static liFrame, sets the label to "<n> Selected", and switches between the check-all
 * and uncheck layouts.
 */
package app.gallery2;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.gallery.AlbumAdapter3;
import app.model.MediaItem;

public class SelectionCountUpdater implements AlbumAdapter3.SelectionListener {
    public final AlbumsFragment fragment;

    public SelectionCountUpdater(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    public void onSelectionCountChanged(int i) {
        AlbumsFragment fragment = this.fragment;
        fragment.selectionLayout.setVisibility(View.VISIBLE);
        GalleryMainActivity2.liFrame.setVisibility(View.GONE);
        Objects.requireNonNull(fragment);
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append(" Selected");
        fragment.selectText.setText(sb.toString());
        LinkedHashMap<String, ArrayList<MediaItem>> linkedHashMap = AlbumsFragment.albumMap;

        // The layouts depend on whether the count equals the number of albums in the static map:
        // with 5 albums and 5 selected, checkAllLayout is shown and uncheckLayout hidden, while 3
        // selected gives the reverse.
        if (linkedHashMap.size() == i) {
            fragment.checkAllLayout.setVisibility(View.VISIBLE);
            fragment.uncheckLayout.setVisibility(View.GONE);
        } else {
            fragment.checkAllLayout.setVisibility(View.GONE);
            fragment.uncheckLayout.setVisibility(View.VISIBLE);
        }
    }
}
