/*
 * Click listener that forwards every click, with its view, to the collection's moveSelected
 * method; it holds nothing else.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

public class HiddenCollectionRenameClick implements View.OnClickListener {
    public final HiddenCollection collection;

    public HiddenCollectionRenameClick(HiddenCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void onClick(View view) {
        collection.moveSelected(view);
    }
}
