/*
 * Forwards a click on its view to the hidden collection's onExitSelectionClicked handler, passing
 * the clicked view.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

public class HiddenSecondClickForwarder implements View.OnClickListener {
    /**
     * Screen that handles leaving selection mode.
     */
    public final HiddenCollection collection;

    public HiddenSecondClickForwarder(HiddenCollection hiddenCollection) {
        this.collection = hiddenCollection;
    }

    @Override
    public final void onClick(View view) {
        collection.onExitSelectionClicked(view);
    }
}
