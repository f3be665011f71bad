/*
 * Click handler that dismisses the rename bottom sheet it was built with;
 * FavouriteMenuClickListener wires it to that sheet's cancel button, so cancelling changes no
 * file.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FavouriteRenameCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public FavouriteRenameCancelListener(FavouriteActivity favouriteActivity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
