/*
 * Confirms an image rename from a nested dialog. It dismisses the confirming dialog, then the
 * dialog beneath it, and calls the activity's renameFile with the file and the finished name.
 * newName is used exactly as given, so any extension must already be part of it.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

import java.io.File;

public class ImageMoveClickListener implements View.OnClickListener {

   public final ImageActivity activity;

   public final Dialog dialog;

   public final Dialog parentDialog;

   public final File file;

   public final String newName;

   public ImageMoveClickListener(ImageActivity activity, Dialog dialog, Dialog parentDialog, File file, String newName) {

      this.activity = activity;
      this.dialog = dialog;
      this.parentDialog = parentDialog;
      this.file = file;
      this.newName = newName;
   }

   @Override
   public final void onClick(View view) {

      ImageActivity activity = this.activity;
      Dialog dialog = this.dialog;
      Dialog parentDialog = this.parentDialog;
      File file = this.file;
      String newName = this.newName;

      dialog.dismiss();
      parentDialog.dismiss();
      activity.renameFile(file, newName);
   }
}
