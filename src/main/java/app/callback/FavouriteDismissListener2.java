/*
 * Click listener that only dismisses the bottom sheet passed in. The FavouriteActivity argument is
 * not kept.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FavouriteDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public FavouriteDismissListener2(FavouriteActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
