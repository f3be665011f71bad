/*
 * Delete confirmation on the video player. It closes the bottom sheet and deletes the current
 * file. The one exception is a file under the external SD root whose checkWriteAccess result is 2,
 * which gets a permission warning toast instead.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import files.FileExtensions;

import app.core.FileUtils;

import java.io.File;

public class TagWarnClickListener implements View.OnClickListener {
   public final VideoPlayActivity activity;
   public final BottomSheetDialog bottomSheet;
   public final int position;

   public TagWarnClickListener(VideoPlayActivity activity, BottomSheetDialog bottomSheet, int position) {
      this.activity = activity;
      this.bottomSheet = bottomSheet;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      bottomSheet.dismiss();
      String extSdPath = FileExtensions.getRootPath(activity, true);
      // A null or empty root, a path that does not contain the root, or any access result other
      // than 2 leads to deletion. position must be a valid index into mediaList.
      if (extSdPath == null || extSdPath.equalsIgnoreCase("") || !activity.mediaList.get(position).path.contains(extSdPath) || FileUtils.checkWriteAccess(new File(extSdPath), activity) != 2) {
         activity.deleteCurrentFile();
      } else {
         Toast.makeText(activity, activity.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
      }
   }
}
