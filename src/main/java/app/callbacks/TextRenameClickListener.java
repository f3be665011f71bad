/*
 * Validates a new name typed for a text file in a rename sheet, then either renames the file
 * through the TextFragment or asks for confirmation. An empty name, or one starting with a space,
 * only shows a message. A name that clashes in the same folder closes the sheet with a message.
 * When the resulting name keeps the file's extension, the sheet closes and renameFile runs at
 * once; otherwise a validation dialog opens whose button listeners decide what happens next.
 */
package app.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.Objects;

import dialogs.DialogHelper;
import files.FileExtensions;
import app.callback.DialogUtils;

/**
 * A class used as a callback that handles rename events for the text file in the menu dialog
 *
 * @see View.OnClickListener
 */
public class TextRenameClickListener implements View.OnClickListener {

    public final TextFragment fragment;
    public final File file;
    public final AppCompatEditText nameInput;
    public final Dialog dialog;

    public TextRenameClickListener(TextFragment fragment, File file, AppCompatEditText nameInput, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.file = file;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TextFragment fragment = this.fragment;
        File file = this.file;
        AppCompatEditText nameInput = this.nameInput;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(fragment);
        String extension = FileExtensions.getExtension(file.getName());
        System.out.println(new StringBuilder("RENAME : ").append(nameInput.getText().toString()).toString());
        // An empty name leaves the sheet open after the message.
        if (nameInput.getText().toString().equals("")) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.new_name_error_msg), Toast.LENGTH_SHORT).show();
            return;
        } else if (nameInput.getText().toString().substring(0, 1).equals(" ")) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.folder_name_validation_msg), Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The typed name, with and without the kept extension, is checked for a clash in the file's own folder.
            File f = new File(file.getParent() + File.separator + nameInput.getText().toString());
            // For a file with extension txt and the typed name "draft", both "draft" and
            // "draft.txt" in the parent folder count as clashes.
            if (f.exists() || new File(file.getParent() + File.separator + nameInput.getText().toString()
                    + fragment.getString(R.string.dot) + extension).exists()) {
                dialog.dismiss();
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.already_exist_file), Toast.LENGTH_LONG).show();
                return;
            }
            String fileName = null;
            // A name equal to the current one ignoring case shows the sheet again instead of
            // renaming.
            if (nameInput.getText().toString().equalsIgnoreCase(file.getName())) {
                dialog.show();
                return;
            } else if (!f.isDirectory()) {
                // The extension is appended only when the file has one and the typed name has no
                // dot: with extension txt, "draft" becomes "draft.txt", while "draft.md" stays as
                // typed.
                fileName = nameInput.getText().toString() + (extension.isEmpty() || nameInput.getText().toString().contains(".") ? "" : fragment.getString(R.string.dot) + extension);

                String[] parts = fileName.split("\\.");
                // Compares the text after the last dot with the original extension. "draft.txt"
                // matches and is renamed directly, "draft.md" gives "md" and goes to confirmation,
                // and a name with no dot gives an empty string, which matches only an empty
                // extension.
                if ((parts.length > 1 ? parts[parts.length - 1] : "").equalsIgnoreCase(extension)) {
                    Log.e("", "rename");
                    dialog.dismiss();
                } else {
                    Dialog validationDialog = new Dialog(
                            fragment.getActivity(), R.style.WideDialog);
                    // The view returned by the setup chain gets a listener holding the input and
                    // the proposed name. The OK button gets one holding both dialogs, the file and
                    // that name.
                    DialogUtils.configureDialog(
                            0,
                            DialogHelper.setupDialog(validationDialog,
                                    1,
                                    true,
                                    R.layout.dialog_rename_validation,
                                    true),
                            validationDialog,
                            17,
                            R.id.btn_cancel)
                            .setOnClickListener(new RestoreTextClickListener(fragment, validationDialog, nameInput, fileName));
                    validationDialog.findViewById(R.id.btn_ok)
                            .setOnClickListener(new FileActionClickListener(fragment, validationDialog, dialog, file, fileName));
                    validationDialog.show();
                    // Returning here leaves the rename to the validation dialog's listeners and
                    // keeps the rename sheet open behind it.
                    return;
                }
            } else {
                dialog.dismiss();
                fileName = nameInput.getText().toString();
            }
            // Reached only after the sheet was dismissed, with the name built above.
            fragment.renameFile(file, fileName);
        }
    }
}
