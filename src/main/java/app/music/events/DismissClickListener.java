/*
 * Click handler that closes the held bottom-sheet dialog on any tap. The constructor's fragment
 * argument is not kept, so only the dialog is stored.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener(MusicHistoryFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
