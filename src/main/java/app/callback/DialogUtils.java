/*
 * Shared helper that sets a dialog window's background colour and gravity, then looks up one view
 * in the dialog's content.
 */
package app.callback;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogUtils {
    /**
     * Needs setContentView to have been called on dialog first, otherwise findViewById has nothing
     * to search. Callers pass dialog.getWindow() as window so both settings land on one window.
     */
    public static View configureDialog(int color,
                                       Window window,
                                       Dialog dialog,
                                       int gravity,
                                       int viewId) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.getWindow().setGravity(gravity);
        return dialog.findViewById(viewId);
    }
}
