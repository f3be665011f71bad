/*
 * Opens the music sort dialog with sort code 2 when clicked; once a sort is chosen it refreshes
 * the fragment's sort header and then re-sorts the artists. The chosen sortType value itself is
 * not used here.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.MusicSortDialog;
import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;
import listeners.OnSortChangedListener;

public class SortClickListener2 implements View.OnClickListener {

    public final ArtistFragment fragment;

    public SortClickListener2(ArtistFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
           new MusicSortDialog(fragment.getActivity(), 2, new OnSortChangedListener() {
               @Override
               public void onSortChanged(int sortType) {
                   fragment.updateSortHeader();
                   fragment.sortArtists();
               }
           }).show();
    }
}
