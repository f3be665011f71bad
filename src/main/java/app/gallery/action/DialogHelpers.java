/*
 * Styles and shows a dialog, then looks up one of its views.
 */
package app.gallery.action;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogHelpers {
    public static View showDialogAndFindView(int color, Window window, Dialog dialog, int gravity, int viewId) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.getWindow().setGravity(gravity);
        // Showing first matters: Dialog.findViewById returns null until the dialog has been
        // created.
        dialog.show();
        return dialog.findViewById(viewId);
    }
}
