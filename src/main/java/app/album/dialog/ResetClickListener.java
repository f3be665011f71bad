/*
 * Closes the naming sheet through reset when the background container behind it is tapped.
 */
package app.album.dialog;

import android.view.View;

public class ResetClickListener implements View.OnClickListener {
    public final CollectionNameSheet owner;

    public ResetClickListener(CollectionNameSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.reset();
    }
}
