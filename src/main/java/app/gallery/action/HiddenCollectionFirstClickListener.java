/*
 * Passes each clicked view to the stored HiddenCollection's toggleSelectionClicked method, adding
 * no state or checks of its own.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

public class HiddenCollectionFirstClickListener implements View.OnClickListener {
    public final HiddenCollection collection;

    public HiddenCollectionFirstClickListener(HiddenCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void onClick(View view) {
        this.collection.toggleSelectionClicked(view);
    }
}
