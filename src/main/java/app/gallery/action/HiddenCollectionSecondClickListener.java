/*
 * Passes each clicked view to the stored HiddenCollection's onExitClicked method, adding no state
 * or checks of its own.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

public class HiddenCollectionSecondClickListener implements View.OnClickListener {
    public final HiddenCollection collection;

    public HiddenCollectionSecondClickListener(HiddenCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void onClick(View view) {
        this.collection.onExitClicked(view);
    }
}
