/*
 * Click handler that only dismisses the given bottom sheet; the fragment argument is accepted but
 * not stored.
 */
package app.gallery2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDismissListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public SheetDismissListener(AlbumsFragment fragment, BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
