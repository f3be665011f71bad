/*
 * Validates and applies a name typed into WordFragment's rename sheet. An empty field shows an
 * error toast, and a name equal to the current one, ignoring case, just shows the sheet again.
 * Directories take the typed text as is. Files keep their old extension unless the text already
 * has a dot, and a changed extension asks for confirmation before renaming.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.MiscHelpers;
import files.FileExtensions;
import dialogs.DialogHelper;
import android.view.Window;
import app.callback.DialogUtils;

import java.io.File;
import java.util.Objects;

public class WordRenameClickListener implements View.OnClickListener {
    public final WordFragment wordFragment;
    public final File targetFile;
    public final AppCompatEditText nameInput;
    public final Dialog dialog;

    public WordRenameClickListener(WordFragment fragment, File targetFile, AppCompatEditText nameInput, BottomSheetDialog dialog) {
        this.wordFragment = fragment;
        this.targetFile = targetFile;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WordFragment fragment = this.wordFragment;
        File file = this.targetFile;
        AppCompatEditText editText = this.nameInput;
        Dialog dlg = this.dialog;

        Objects.requireNonNull(fragment);
        String originalExtension = FileExtensions.getExtension(file.getName());

        if (MiscHelpers.isTextEmpty(editText)) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.new_name_error_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison uses the full current name including its extension, so typing only the
        // unchanged base name does not match here.
        if (editText.getText().toString().equalsIgnoreCase(file.getName())) {
            dlg.show();
            return;
        }

        if (!file.isDirectory()) {
            // The dot string resource plus the old extension is appended only when the file had an
            // extension and the typed text has no dot. Typing summary for a .docx file gets the
            // old extension added.
            String newNameWithExt = editText.getText().toString() + (originalExtension.isEmpty() || editText.getText().toString().contains(".") ? "" : fragment.getString(R.string.dot) + originalExtension);
            String[] splitParts = newNameWithExt.split("\\.");

            // The last dot-separated part is compared with the old extension. For summary.pdf
            // nothing is appended and pdf is compared. A name without a dot gives an empty part,
            // which matches only a file that had no extension.
            if (!(splitParts.length > 1 ? splitParts[splitParts.length - 1] : "").equalsIgnoreCase(originalExtension)) {
                final Dialog validationDialog = new Dialog(fragment.getActivity(), R.style.WideDialog);
                Window dialogInstance = DialogHelper.setupDialog(validationDialog, 1, true, R.layout.dialog_rename_validation, true);
                View cancelBtn = DialogUtils.configureDialog(0, dialogInstance, validationDialog, 17, R.id.btn_cancel);
                // Cancel writes the composed name back into the field through
                // RestoreNameClickListener. OK passes both dialogs, the file and the composed name
                // to WordDialogConfirmListener.
                cancelBtn.setOnClickListener(new RestoreNameClickListener(fragment, validationDialog, editText, newNameWithExt));
                validationDialog.findViewById(R.id.btn_ok).setOnClickListener(new WordDialogConfirmListener(fragment, validationDialog, dlg, file, newNameWithExt));
                validationDialog.show();
            } else {
                dlg.dismiss();
                fragment.renameFile(file, newNameWithExt);
            }
        } else {
            dlg.dismiss();
            fragment.renameFile(file, editText.getText().toString());
        }
    }
}
