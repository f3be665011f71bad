/*
 * Opens the create-playlist dialog from the playlist screen with an empty song list and a null
 * third argument. The search screen passes a list holding the chosen song instead.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

import java.util.ArrayList;

public class CreatePlaylistClickListener implements View.OnClickListener {
    public final PlayListFragment fragment;

    public CreatePlaylistClickListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new CreatePlayListDialog(fragment.getActivity(), new ArrayList<>(), null).show();
    }
}
