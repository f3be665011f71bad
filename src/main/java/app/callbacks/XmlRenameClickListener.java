/*
 * Handles the confirm button of a rename sheet for a file in an XmlFragment. It validates the
 * typed name, builds the new name and renames at once when the extension is kept, or opens a
 * second dialog that asks first when the extension would change; directories are renamed with the
 * typed text as it stands.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.util.MiscHelpers;
import dialogs.DialogHelper;
import files.FileExtensions;
import app.callback.DialogUtils;

public class XmlRenameClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText nameInput;

    public final XmlFragment fragment;
    public final File file;
    public XmlRenameClickListener(XmlFragment xmlFragment, File file, AppCompatEditText nameInput, BottomSheetDialog dialog)
    {
        this.fragment = xmlFragment;
        this.file = file;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }


        @Override
        public final void onClick(View v)
        {
            XmlFragment xmlFragment = this.fragment;
            File item = this.file;
            AppCompatEditText editText =  this.nameInput;
            Dialog dialog1 =  this.dialog;
            // The old extension is read before any branch so the new name can reuse it and be
            // compared against it.
            String fileExtension = FileExtensions.getExtension(item.getName());
            // Empty input only shows a toast, and the rename sheet stays open.
            if (MiscHelpers.isTextEmpty(editText)) {
                Toast.makeText(xmlFragment.getContext(), xmlFragment.getString(R.string.new_name_error_msg), Toast.LENGTH_SHORT).show();
            } else {
                // The typed text is compared with the full old name, extension included, ignoring
                // case.
                if (editText.getText().toString().equalsIgnoreCase(item.getName())) {
                    dialog1.show();
                } else if (!item.isDirectory()) {
                    // The old extension, after the dot resource, is appended only when there is
                    // one and the typed text has no dot; e.g. for a file with extension "xml",
                    // typing "draft" gets it added, while "draft.v2" is kept as typed.
                    String newName = editText.getText().toString() + (fileExtension.isEmpty() || editText.getText().toString().contains(".") ? "" : xmlFragment.getString(R.string.dot) + fileExtension);
                    // split takes a regular expression, so the dot is escaped.
                    String[] fileNameParts = newName.split("\\.");
                    // The text after the last dot is compared, so typing "a.txt" keeps "a.txt"
                    // and the confirm step runs, as the extension changes.
                    String newExtension = (fileNameParts.length > 1 ? fileNameParts[fileNameParts.length - 1] : "");
                    // Example: a file with extension "xml" renamed to "draft.v2" gives last part
                    // "v2", which differs from "xml", so the confirm dialog opens.
                    if (!newExtension.equalsIgnoreCase(fileExtension)) {
                        // ask before the extension changes
                        Dialog confirmDialog = new Dialog(xmlFragment.getContext(), R.style.WideDialog);
                        View confirmDialogCancelButton = DialogUtils.configureDialog(0, DialogHelper.setupDialog(confirmDialog, 1, true, R.layout.dialog_rename_validation, true), confirmDialog, 17, R.id.btn_cancel);
                        // The cancel button's listener gets the input field and the new name; the
                        // confirm button's listener gets both dialogs, the file and the new name.
                        DialogSetTextClickListener confirmDialogCancelClickListener = new DialogSetTextClickListener(xmlFragment, confirmDialog, editText, newName);
                        confirmDialogCancelButton.setOnClickListener(confirmDialogCancelClickListener);
                        View confirmDialogConfirmButton = confirmDialog.findViewById(R.id.btn_ok);
                        XmlConfirmClickListener confirmDialogConfirmClickListener = new XmlConfirmClickListener(xmlFragment, confirmDialog, dialog1, item, newName);
                        confirmDialogConfirmButton.setOnClickListener(confirmDialogConfirmClickListener);
                        confirmDialog.show();
                    } else {
                        // With the extension unchanged, the sheet closes before renameFile runs.
                        dialog1.dismiss();
                        xmlFragment.renameFile(item, newName);
                    }
                } else {
                    dialog1.dismiss();
                    // Directories skip the extension logic, so any dot in the typed text stays
                    // part of the name.
                    xmlFragment.renameFile(item, editText.getText().toString()) ;
                }
            }
        }

}
