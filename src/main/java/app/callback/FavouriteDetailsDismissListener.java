/*
 * Click handler that dismisses the bottom-sheet dialog given to its constructor; in this document
 * it is attached to the OK button of the favourite details sheet.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FavouriteDetailsDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public FavouriteDetailsDismissListener(FavouriteActivity favouriteActivity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
