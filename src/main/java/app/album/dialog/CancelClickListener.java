/*
 * Clears and closes the collection naming sheet through CollectionNameSheet.reset when its cancel
 * button is tapped.
 */
package app.album.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final CollectionNameSheet owner;

    public CancelClickListener(CollectionNameSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.reset();
    }
}
