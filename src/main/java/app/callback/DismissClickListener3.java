/*
 * Click listener for the video player screen that closes the bottom sheet it was handed. The sheet
 * is held as a plain Dialog because only dismiss is needed.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissClickListener3 implements View.OnClickListener {

   public final Dialog dialog;

   public DismissClickListener3(VideoPlayActivity videoActivity, BottomSheetDialog dialog) {

      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {

      this.dialog.dismiss();
   }
}
