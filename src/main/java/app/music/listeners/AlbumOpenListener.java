/*
 * Opens a sub-screen in answer to an album-open event. It hides the activity's top area and shows
 * its sub frame. It then replaces whatever fragment is in that frame with either the history
 * screen or an album screen. Both branches build their transaction the same way and share one
 * commit at the end.
 */
package app.music.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSubAlbumFragment;
import events.AlbumOpenEvent;

public class AlbumOpenListener implements callback.ResultCallback {

    public final MusicHomeActivity activity;

    public AlbumOpenListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        FragmentTransaction transaction;
        // The result object must be an AlbumOpenEvent; any other type throws ClassCastException
        // here.
        AlbumOpenEvent event = (AlbumOpenEvent) obj;
        if (event.isHistory) {
            MusicHistoryFragment historyFragment = new MusicHistoryFragment();
            activity.rl_top_main.setVisibility(View.GONE);
            activity.frame_sub.setVisibility(View.VISIBLE);
            transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_sub, historyFragment);
        } else {
            Fragment albumFragment = new MusicSubAlbumFragment();
            // Album name, type and play id travel to the album fragment as arguments under these
            // keys; the history screen gets no arguments.
            Bundle args = new Bundle();
            args.putString("NameAlbum", event.albumName);
            args.putInt("type", event.type);
            args.putInt("playId", event.playId);
            albumFragment.setArguments(args);
            activity.rl_top_main.setVisibility(View.GONE);
            activity.frame_sub.setVisibility(View.VISIBLE);
            transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_sub, albumFragment);
        }
        transaction.commit();
    }
}
