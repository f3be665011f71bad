/*
 * Click listener that dismisses the given dialog; the favourites activity passed in is not kept.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

public class FavouriteDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public FavouriteDismissListener(FavouriteActivity favouriteActivity, Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
