/*
 * Checks the name typed in the storage rename sheet and decides how to apply it. Empty input and
 * names starting with a space are rejected with toasts. A name equal to the current one, ignoring
 * case, only keeps the sheet shown. Folders are renamed to the text as typed. Files get the old
 * extension added back, and when the result's extension differs from the old one, a second dialog
 * either proceeds through StorageConfirmListener2 or writes the proposed name back into the field
 * through RenameResetListener.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import files.FileExtensions;

import java.io.File;

public class RenameConfirmListener implements View.OnClickListener {

   public final StorageActivity storageActivity;

   public final File file;

   public final AppCompatEditText nameInput;

   public final Dialog dialog;

   public RenameConfirmListener(StorageActivity storageActivity, File file, AppCompatEditText nameInput, BottomSheetDialog dialog) {

      this.storageActivity = storageActivity;
      this.file = file;
      this.nameInput = nameInput;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View in) {

      StorageActivity source = this.storageActivity;
      File file = this.file;
      AppCompatEditText textView = this.nameInput;
      Dialog dialog = this.dialog;

      String str1;
      String str2;
      // str1 holds the current extension and is compared case-insensitively below. When it is
      // empty, no extension is appended.
      str1 = FileExtensions.getExtension(file.getName());
      if (textView.getText().toString().equals("")) {
         str2 = source.getString(R.string.new_name_error_msg);
         Toast.makeText(source, str2, Toast.LENGTH_SHORT).show();
      } else if (!textView.getText().toString().substring(0, 1).equals(" ")) {
         // Since files are prefilled without an extension, typing "photo" for "photo.jpg" still
         // reaches the rename and produces "photo.jpg" again, while "PHOTO.JPG" matches and
         // changes nothing.
         if (!textView.getText().toString().equalsIgnoreCase(file.getName())) {
            if (!file.isDirectory()) {
               // The old extension is added back after a dot unless the typed name has one or the
               // file has none: "a" for "b.jpg" gives "a.jpg", "a.txt" stays "a.txt".
               str2 = textView.getText().toString() + (str1.isEmpty() || textView.getText().toString().contains(".") ? "" : source.getString(R.string.dot) + str1);
               // The last dot-separated piece, or nothing when there is no dot, is compared with
               // the old extension. Typing "a.txt" for "b.jpg" asks for confirmation.
               String[] mTemp = str2.split("\\.");
               // For a file with no extension, typing "b" gives str1 "" and str3 "", which match,
               // so the rename runs without confirmation.
               String str3 = str2.contains(".") ? mTemp[mTemp.length - 1] : "";
               // The typed name changes the extension, so ask for confirmation first
               if (!str3.equalsIgnoreCase(str1)) {
                  Dialog dialog2 = new Dialog(source, R.style.WideDialog);
                  dialog2.requestWindowFeature(1);
                  dialog2.setCancelable(true);
                  dialog2.setContentView((int) R.layout.dialog_rename_validation);
                  dialog2.setCanceledOnTouchOutside(true);
                  DialogUtils.configureDialog(0, dialog2.getWindow(), dialog2, 17, (int) R.id.btn_cancel).setOnClickListener(new RenameResetListener(source, dialog2, textView, str2));
                  dialog2.findViewById(R.id.btn_ok).setOnClickListener(new StorageConfirmListener2(source, dialog2, dialog, file, str2));
                  dialog2.show();
               }
               else {
                  // When the extension is unchanged, the sheet closes and the rename runs
                  // immediately.
                  dialog.dismiss();
                  source.renameFile(file, str2);
               }
            }
            else {
               // Folders skip all extension handling and take the text exactly as typed.
               dialog.dismiss();
               source.renameFile(file, textView.getText().toString());
            }
         }
         else {
            dialog.show();
         }
      }
      else {
         Toast.makeText(source, source.getString(R.string.folder_name_validation_msg), Toast.LENGTH_SHORT).show();
      }
   }
}
