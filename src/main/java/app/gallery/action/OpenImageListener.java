/*
 * Ad callback that, once the ad closes, opens DisplayImageActivity from the hidden collection,
 * with the saved position as pos and isGallery set to true.
 */
package app.gallery.action;

import android.content.Intent;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;

import app.ads.AdManager;

public class OpenImageListener implements AdManager.AdCallback {
    public final HiddenCollection collection;
    /**
     * Fixed at construction and passed unchanged as the pos extra.
     */
    public final int position;

    public OpenImageListener(HiddenCollection collection, int position) {
        this.collection = collection;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(collection, DisplayImageActivity.class);
        intent.putExtra("pos", position);
        intent.putExtra("isGallery", true);
        collection.startActivity(intent);
    }
}
