/*
 * Handles the rename sheet's confirm button in search results. It rejects an empty name, treats
 * the unchanged name as no change, and for files builds the final name with the original extension
 * added when needed. A different ending extension opens a confirmation dialog whose cancel uses
 * SearchSetTextClickListener and whose OK uses SearchConfirmListener; a matching one renames at
 * once. Directories are renamed to the typed text.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.MiscHelpers;

import dialogs.DialogHelper;
import app.callback.DialogUtils;
import files.FileExtensions;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class SearchRenameClickListener implements View.OnClickListener {
    public final File file;
    public final Dialog dialog;
    public final AppCompatEditText nameInput;
    public final SearchFragment fragment;

    public SearchRenameClickListener(SearchFragment searchFragment, File file, AppCompatEditText nameInput, BottomSheetDialog bottomSheetDialog) {
        this.fragment = searchFragment;
        this.file = file;
        this.nameInput = nameInput;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        File file = this.file;
        AppCompatEditText nameInput = this.nameInput;
        Dialog dialog = this.dialog;
        // Extension of the current file name; an empty value means nothing is appended.
        String extension = FileExtensions.getExtension(file.getName());
        // Empty input shows an error toast and keeps the sheet open.
        if (MiscHelpers.isTextEmpty(nameInput)) {
            Toast.makeText(searchFragment.getActivity(), searchFragment.getString(R.string.new_name_error_msg), Toast.LENGTH_SHORT).show();
        } else if (nameInput.getText().toString().equalsIgnoreCase(file.getName())) {
            // The same name as before, ignoring case, shows the sheet again instead of renaming.
            dialog.show();
        } else if (!file.isDirectory()) {
            // The original extension is appended. For example, "notes" for "x.txt" becomes
            // "notes.txt"; a file without one takes the name as typed.
            String str = nameInput.getText().toString() + (extension.isEmpty() || nameInput.getText().toString().contains(".") ? "" : searchFragment.getString(R.string.dot) + extension);
            // Split on literal dots.
            String[] parts = str.split("\\.");
            // The last dot-separated part is compared with the old extension ignoring case; a name
            // with no dot compares as empty, so for "x.txt" typing "notes.md" fails the match and
            // opens the confirmation.
            if (!(parts.length > 1 ? parts[parts.length - 1] : "").equalsIgnoreCase(extension)) {
                Dialog dialog2 = new Dialog(searchFragment.getActivity(), R.style.WideDialog);
                View cancelButton = DialogUtils.configureDialog(0, DialogHelper.setupDialog(dialog2, 1, true, R.layout.dialog_rename_validation, true), dialog2, 17, R.id.btn_cancel);
                // Cancel closes the confirmation and puts the built name back in the field.
                cancelButton.setOnClickListener(new SearchSetTextClickListener(searchFragment, dialog2, nameInput, str));
                // OK closes the confirmation and the sheet, then renames to the built name.
                dialog2.findViewById(R.id.btn_ok).setOnClickListener(new SearchConfirmListener(searchFragment, dialog2, dialog, file, str));
                dialog2.show();
            } else {
                // Extension matches, so the sheet closes and the rename runs directly.
                dialog.dismiss();
                searchFragment.renameFile(file, str);
            }
        } else {
            // Directories are renamed with the typed text and no extension handling.
            dialog.dismiss();
            searchFragment.renameFile(file, nameInput.getText().toString());
        }
    }
}
