/*
 * Asks for confirmation before clearing the music history. A tap builds a wide bottom-sheet dialog
 * from the delete layout, sets its title to the delete message and shows it. It then wires the
 * cancel and OK buttons to listeners that each receive the fragment and this same dialog.
 */
package app.music.events;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callback.DialogUtils;
import dialogs.DialogHelper;

import java.util.Objects;

public class DeleteClickListener implements View.OnClickListener {
    public final MusicHistoryFragment fragment;

    public DeleteClickListener(MusicHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MusicHistoryFragment fragment = this.fragment;
        // Fails fast with a NullPointerException if the listener was built without a fragment.
        Objects.requireNonNull(fragment);
        BottomSheetDialog Bottomsheet = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog);
        ((TextView) DialogUtils.configureDialog(0, DialogHelper.setupDialog(Bottomsheet, 1, true, R.layout.dialog_delete, true), Bottomsheet, Gravity.CENTER, R.id.txtdialogtitle)).setText(R.string.title_delete_msg1);
        Bottomsheet.show();
        // Cancel gets the dismiss listener and OK gets the history-clear listener. The buttons are
        // looked up only after the sheet has been set up and shown.
        Bottomsheet.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(fragment, Bottomsheet));
        Bottomsheet.findViewById(R.id.btn_ok).setOnClickListener(new HistoryClearClickListener(fragment, Bottomsheet));
    }
}
