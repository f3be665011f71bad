/*
 * Checks the name typed in a rename sheet and renames the chosen file or folder through
 * AllDocumentFragment. An empty name shows a toast, an unchanged name keeps the sheet open, and a
 * folder is renamed exactly as typed. For a file, the old extension is added when needed. If the
 * resulting extension differs from the original, a centred confirmation dialog opens, with its own
 * listeners on the cancel and OK buttons. Otherwise the sheet is dismissed and the rename runs at
 * once.
 */
package app.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dialogs.DialogHelper;
import files.FileExtensions;
import app.callback.DialogUtils;
import app.util.MiscHelpers;

import java.io.File;

/**
 * click listener for renaming a file of the document list
 */
public class RenameClickListener2 implements View.OnClickListener {

    public final AllDocumentFragment fragment;
    public final File file;
    public final AppCompatEditText nameInput;
    public final Dialog dialog;

    public RenameClickListener2(AllDocumentFragment fragment, File file, AppCompatEditText nameInput, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.file = file;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        String ext = FileExtensions.getExtension(file.getName());

        // Check if the input is empty
        if (MiscHelpers.isTextEmpty(nameInput)) {

            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.new_name_error_msg), Toast.LENGTH_SHORT).show();

        } else if (nameInput.getText().toString().equalsIgnoreCase(file.getName())) {

            // Compared ignoring case with the full old name, extension included, so typing
            // "Report.PDF" for "report.pdf" keeps the sheet open and renames nothing.
            dialog.show();

        } else {

            // Check if this operation is for a directory or file
            if (file.isDirectory()) {

                dialog.dismiss();
                // if we are renaming a folder, there's no file extension concept
                fragment.renameFile(file, nameInput.getText().toString());

            } else {

                // The old extension is added only when there is one and the typed name has no dot:
                // for a file with extension "pdf", "notes" becomes "notes", the dot string and
                // "pdf", while "notes.txt" is kept as typed.
                String newName = nameInput.getText().toString() + (ext.isEmpty() || nameInput.getText().toString().contains(".") ? "" : fragment.getString(R.string.dot) + ext);

                // Check whether the extension stays unchanged
                String[] nameParts = newName.split("\\.");
                // The last dot-separated part, or nothing without a dot, is compared with the
                // original extension.
                String newNameExt = (nameParts.length > 1 ? nameParts[nameParts.length - 1] : "");

                // For extension "pdf": "notes.txt" gives "txt", so confirmation is asked, and
                // "a.b.pdf" gives "pdf", so the rename runs directly. A typed "notes." splits into
                // one part, so its extension is empty and confirmation is asked.
                if (newNameExt.equalsIgnoreCase(ext)) {

                    Log.e("", "rename");
                    dialog.dismiss();
                    fragment.renameFile(file, newName);

                } else {

                    // The OK listener receives both this dialog and the rename sheet, along with
                    // the file and the new name; the cancel listener receives the name input and
                    // new name.
                    Dialog actionDialog = new Dialog(fragment.getActivity(), R.style.WideDialog);

                    DialogUtils.configureDialog(0,
                            DialogHelper.setupDialog(actionDialog, 1, true, R.layout.dialog_rename_validation, true),
                            actionDialog, Gravity.CENTER, R.id.btn_cancel)
                            .setOnClickListener(new AllDocumentSetTextClickListener(fragment, actionDialog, nameInput, newName));

                    actionDialog.findViewById(R.id.btn_ok)
                            .setOnClickListener(new AllDocConfirmListener(fragment, actionDialog, dialog, file, newName));

                    actionDialog.show();

                }
            }
        }
    }

}
