/*
 * Forwards a click on its view to the hidden collection's onBackClicked handler, passing the
 * clicked view.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

public class HiddenFirstClickForwarder implements View.OnClickListener {
    /**
     * Screen whose handler receives the click.
     */
    public final HiddenCollection collection;

    public HiddenFirstClickForwarder(HiddenCollection hiddenCollection) {
        this.collection = hiddenCollection;
    }

    @Override
    public final void onClick(View view) {
        collection.onBackClicked(view);
    }
}
