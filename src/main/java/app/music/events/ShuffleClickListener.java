/*
 * Shuffle button on the playlist screen. Like play-all, it first shows an interstitial ad dialog,
 * and when the ad closes it posts an AlbumOpenEvent. Here the event is built with "s" and 1
 * instead of the single true flag.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import app.ads.AdManager;
import app.core.BusManager;
import events.AlbumOpenEvent;

public class ShuffleClickListener implements View.OnClickListener {
    public final PlayListFragment fragment;

    public ShuffleClickListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AdManager.showDialogInterstitial(fragment.getActivity(), new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                BusManager busManager = BusManager.getInstance();
                AlbumOpenEvent event = new AlbumOpenEvent("s", 1);
                busManager.post(event);
            }
        });
    }
}
