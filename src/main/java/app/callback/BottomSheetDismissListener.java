/*
 * Click listener that dismisses the bottom sheet dialog it was given when the bound view is
 * tapped. It keeps no other state.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetDismissListener implements View.OnClickListener {

   public final BottomSheetDialog bottomSheet;

   public BottomSheetDismissListener(AudioActivity audioActivity, BottomSheetDialog bottomSheet) {

      this.bottomSheet = bottomSheet;
   }

   @Override
   public void onClick(View view) {

      this.bottomSheet.dismiss();
   }
}
