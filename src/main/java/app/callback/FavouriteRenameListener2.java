/*
 * Confirms a rename from the favourites rename sheet. It checks the typed text in this order:
 * empty, leading space, and same as the current name ignoring case. A directory is then renamed as
 * typed. A file gets its old extension appended unless the text already has a dot. When the
 * resulting extension differs from the old one, a second dialog asks the user, with its cancel and
 * OK buttons wired to further listeners. Otherwise the sheet closes and
 * FavouriteActivity.renameFile runs.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

import java.io.File;

import files.FileExtensions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FavouriteRenameListener2 implements View.OnClickListener {

    public final FavouriteActivity activity;
    public final File file;
    public final AppCompatEditText nameInput;
    public final Dialog dialog;

    public FavouriteRenameListener2(FavouriteActivity activity, File file, AppCompatEditText nameInput, BottomSheetDialog dialog) {
        this.activity = activity;
        this.file = file;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FavouriteActivity activity = this.activity;
        File file = this.file;
        AppCompatEditText nameInput = this.nameInput;
        Dialog dialog = this.dialog;
        String extension = FileExtensions.getExtension(file.getName());
        if (nameInput.getText().toString().equals("")) {
            Toast.makeText(activity, activity.getString(R.string.enter_name_title), Toast.LENGTH_SHORT).show();
        } else if (nameInput.getText().toString().substring(0, 1).equals(" ")) {
            Toast.makeText(activity, activity.getString(R.string.folder_name_validation_msg), Toast.LENGTH_SHORT).show();
        } else if (nameInput.getText().toString().equalsIgnoreCase(file.getName())) {
            // Typing the current name again, in any letter case, calls show on the sheet instead
            // of renaming.
            dialog.show();
        } else if (!file.isDirectory()) {
            // The old extension is appended after the typed name, for example "photo" + "." +
            // "jpg"; a file without one takes the name as typed.
            String newName = nameInput.getText().toString() + (extension.isEmpty() || nameInput.getText().toString().contains(".") ? "" : activity.getString(R.string.dot) + extension);
            String[] newNameParts = newName.split("\\.");
            // The text after the last dot is compared with the old extension, ignoring case. For
            // example, "clip.avi" for an mp4 file, or "notes.txt" for a file without an extension,
            // opens the confirmation dialog.
            if (!(newNameParts.length > 1 ? newNameParts[newNameParts.length - 1] : "").equalsIgnoreCase(extension)) {
                Dialog validationDialog = new Dialog(activity, R.style.WideDialog);
                validationDialog.requestWindowFeature(1);
                validationDialog.setCancelable(true);
                validationDialog.setContentView(R.layout.dialog_rename_validation);
                validationDialog.setCanceledOnTouchOutside(true);
                DialogUtils.configureDialog(0, validationDialog.getWindow(), validationDialog, 17, R.id.btn_cancel)
                        .setOnClickListener(new FavouriteDialogClickListener(activity, validationDialog, nameInput, newName));
                // The OK listener receives both dialogs, the file and the new name, so the rename
                // can go ahead from the confirmation step.
                validationDialog.findViewById(R.id.btn_ok).setOnClickListener(new FavouriteActionClickListener(activity, validationDialog, dialog, file, newName));
                validationDialog.show();
            } else {
                dialog.dismiss();
                activity.renameFile(file, newName);
            }
        } else {
            dialog.dismiss();
            activity.renameFile(file, nameInput.getText().toString());
        }
    }
}
