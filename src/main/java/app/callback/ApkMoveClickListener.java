/*
 * Handles the click that confirms an APK rename from two stacked dialogs. It closes the confirming
 * dialog and then the dialog beneath it, and hands the file and the already built new name to the
 * activity's renameFile.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

import java.io.File;

public class ApkMoveClickListener implements View.OnClickListener {

   public final ApkActivity activity;

   public final Dialog dialog;

   public final Dialog parentDialog;

   public final File file;

   public final String newName;

   public ApkMoveClickListener(ApkActivity activity, Dialog dialog, Dialog parentDialog, File file, String newName) {

      this.activity = activity;
      this.dialog = dialog;
      this.parentDialog = parentDialog;
      this.file = file;
      this.newName = newName;
   }

   @Override
   public final void onClick(View view) {

      ApkActivity activity = this.activity;
      Dialog dialog = this.dialog;
      Dialog parentDialog = this.parentDialog;
      File file = this.file;
      String newName = this.newName;

      String str;
      // Both dialogs are dismissed before the rename starts, so the parent dialog does not stay
      // open once the name is confirmed.
      dialog.dismiss();
      parentDialog.dismiss();
      if (!file.isDirectory()) {
         if (file.getName().indexOf(".") > 0) {
            str = file.getName();
            str.substring(str.lastIndexOf("."), str.length());
         }
      }
      // newName is passed on exactly as it was built when this listener was created.
      activity.renameFile(file, newName);
   }
}
