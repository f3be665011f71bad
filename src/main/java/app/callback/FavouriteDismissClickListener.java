/*
 * Click handler that only dismisses the bottom sheet given to its constructor, for use on a
 * FavouriteActivity sheet button.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FavouriteDismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public FavouriteDismissClickListener(FavouriteActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
