/*
 * Click handler for a FavouriteActivity bottom sheet. Each click on its view dismisses the stored
 * dialog.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissFavouriteListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissFavouriteListener(FavouriteActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
