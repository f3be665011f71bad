/*
 * Click listener that closes the BottomSheetDialog it was built with, so a view inside the sheet
 * can dismiss it.
 */
package app.gallery2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetDismissListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public BottomSheetDismissListener(PhotosFragment photosFragment, BottomSheetDialog bottomSheetDialog) {
        dialog = bottomSheetDialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
