/*
 * Closes the given bottom sheet when the view is clicked, and does nothing else.
 */
package app.music;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissOnClickListener implements android.view.View.OnClickListener {
    public final BottomSheetDialog sheet;

    public DismissOnClickListener(BottomSheetDialog dialog) {
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
