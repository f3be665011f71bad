/*
 * Validates the name typed in the PowerPoint rename sheet, then either renames at once through the
 * fragment or asks first. An empty name shows a toast and leaves the sheet open, and a name equal
 * to the current one, ignoring case, shows the sheet again. A directory is renamed with the text
 * exactly as typed. For files, a changed extension opens a validation dialog: its cancel restores
 * the proposed name through PptNameSetListener, and its OK passes both dialogs, the file and the
 * name to PptActionClickListener.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.MiscHelpers;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dialogs.DialogHelper;
import app.callback.DialogUtils;
import files.FileExtensions;

import java.io.File;
import java.util.Objects;

public class PptRenameConfirmListener implements View.OnClickListener {
    public final PptFragment fragment;
    public final File file;
    public final AppCompatEditText nameInput;
    public final Dialog dialog;

    public PptRenameConfirmListener(PptFragment fragment, File file, AppCompatEditText nameInput, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.file = file;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PptFragment fragment = this.fragment;
        File file = this.file;
        AppCompatEditText nameInput = this.nameInput;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(fragment);
        // Read before any branch so that the file case can compare the last dotted part of the
        // typed name against it.
        String extension = FileExtensions.getExtension(file.getName());
        if (MiscHelpers.isTextEmpty(nameInput)) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.new_name_error_msg), Toast.LENGTH_SHORT).show();
        } else if (nameInput.getText().toString().equalsIgnoreCase(file.getName())) {
            dialog.show();
        } else if (!file.isDirectory()) {
            // The original extension is appended to the typed name unless it has one, so typing
            // "a.txt" for a pptx asks before renaming to "a.txt".
            final String str2 = nameInput.getText().toString() + (extension.isEmpty() || nameInput.getText().toString().contains(".") ? "" : fragment.getString(R.string.dot) + extension);
            String[] split = str2.split("\\.");
            // The typed name changed the extension: ask for confirmation first
            if (!(split.length > 1 ? split[split.length - 1] : "").equalsIgnoreCase(extension)) {
                final Dialog dialog22 = new Dialog(fragment.getActivity(), R.style.WideDialog);
                DialogUtils.configureDialog(0, DialogHelper.setupDialog(dialog22, 1, true, R.layout.dialog_rename_validation, true), dialog22, Gravity.CENTER, R.id.btn_cancel).setOnClickListener(new PptNameSetListener(fragment, dialog22, nameInput, str2));
                dialog22.findViewById(R.id.btn_ok).setOnClickListener(new PptActionClickListener(fragment, dialog22, dialog, file, str2));
                dialog22.show();
            } else {
                dialog.dismiss();
                fragment.renameFile(file, str2);
            }
        } else {
            dialog.dismiss();
            fragment.renameFile(file, nameInput.getText().toString());
        }
    }
}
