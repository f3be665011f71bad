/*
 * Cancel action of the extension-change dialog. It closes that dialog and writes the proposed
 * name, extension included, back into the rename field, leaving the rename sheet open for further
 * editing.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

public class RenameResetListener implements View.OnClickListener {

   public final Dialog dialog;

   public final AppCompatEditText nameInput;

   public final String text;

   public RenameResetListener(StorageActivity storageActivity, Dialog dialog, AppCompatEditText nameInput, String text) {

      this.dialog = dialog;
      this.nameInput = nameInput;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {

      Dialog dialog = this.dialog;
      AppCompatEditText textView = this.nameInput;
      String text = this.text;

      // Reading this static field initialises StorageActivity if it has not been already, and the
      // value is discarded.
      int i = StorageActivity.classInitTrigger;
      dialog.dismiss();
      textView.setText(text);
   }
}
