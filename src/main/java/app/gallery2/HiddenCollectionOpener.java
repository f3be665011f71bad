/*
 * Ad callback that, once the ad closes, starts the HiddenCollection activity and passes the stored
 * position as the "position" extra.
 */
package app.gallery2;

import android.content.Intent;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

import app.ads.AdManager;

public class HiddenCollectionOpener implements AdManager.AdCallback {
    public final GalleryActionListener owner;
    /**
     * Position captured when the callback is built, sent unchanged to the new activity.
     */
    public final int position;

    public HiddenCollectionOpener(GalleryActionListener listener, int position) {
        this.owner = listener;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(owner.fragment.getContext(), HiddenCollection.class);
        intent.putExtra("position", position);
        // The fragment must still be attached, because getActivity() returns null once it is
        // detached.
        owner.fragment.getActivity().startActivity(intent);
    }
}
