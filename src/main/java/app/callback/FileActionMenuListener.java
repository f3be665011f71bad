/*
 * Handles the storage screen's per-file popup menu for the entry at selectedPosition in fileList.
 * Details opens a centred bottom sheet with the name, path, format, size and date, and for images
 * and videos it adds resolution and, for video, duration. Rename opens a sheet prefilled with the
 * name, without extension for files, and its OK button hands control to RenameConfirmListener.
 * Share delegates to the activity's shareFile.
 */
package app.callback;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import views.ViewInflater;
import files.FileExtensions;

import app.format.FileDateFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class FileActionMenuListener implements PopupMenu.OnMenuItemClickListener {

   public final StorageActivity activity;

   public FileActionMenuListener(StorageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem in) {

      StorageActivity source;
      int itemId;
      int i;
      File file;
      TextView txtTitle;
      TextView txtFormat;
      TextView txtTime;
      TextView txtResol;
      TextView txtFileSize;
      TextView txtDur;
      TextView txtPath;
      LinearLayout loutRes;
      LinearLayout loutDur;
      TextView btnOkey;
      source = this.activity;
      itemId = in.getItemId();
      i = R.id.menu_details;
      if (itemId == i) {

         BottomSheetDialog detailsDialog = new BottomSheetDialog(source, R.style.WideDialog);
         // Feature 1 is Window.FEATURE_NO_TITLE, so the sheet has no title bar.
         detailsDialog.requestWindowFeature(1);
         detailsDialog.setCancelable(true);
         detailsDialog.setContentView((int) R.layout.dialog_details);
         detailsDialog.setCanceledOnTouchOutside(true);
         // The ColorDrawable with colour 0 gives a fully transparent window background, and
         // gravity 17 (Gravity.CENTER) centres the sheet.
         detailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         detailsDialog.getWindow().setGravity(17);


         // selectedPosition must be a valid index into fileList, or get throws before the sheet
         // appears.
         file = new File(source.fileList.get(source.selectedPosition).path);
         txtTitle = detailsDialog.findViewById(R.id.txt_title);
         txtFormat = detailsDialog.findViewById(R.id.txt_format);
         txtTime = detailsDialog.findViewById(R.id.txt_time);
         txtResol = detailsDialog.findViewById(R.id.txt_resolution);
         txtFileSize = detailsDialog.findViewById(R.id.txt_file_size);
         txtDur = detailsDialog.findViewById(R.id.txt_duration);
         txtPath = detailsDialog.findViewById(R.id.txt_path);
         loutDur = detailsDialog.findViewById(R.id.lout_duration);
         loutRes = detailsDialog.findViewById(R.id.lout_resolution);
         // The resolution and duration rows start hidden. Only the image or video branches below
         // reveal them, and only on success.
         loutRes.setVisibility(View.GONE);
         loutDur.setVisibility(View.GONE);
         btnOkey = detailsDialog.findViewById(R.id.btn_ok);

         // For a path that no longer exists, the sheet still opens with none of the fields filled.
         if (file.exists()) {
            String mediaType = ViewInflater.bindFileInfo(file, txtTitle, txtPath, txtFormat);
            txtFileSize.setText(Formatter.formatShortFileSize(source, file.length()));
            // When bindDate returns true, the media rows stay hidden and no image or video probing
            // runs. Only a false result lets the type checks below run.
            if (FileDateFormatter.bindDate(file, new SimpleDateFormat(source.getResources().getString(R.string.key_date_formate7)), txtTime)) {
               loutRes.setVisibility(View.GONE);
               loutDur.setVisibility(View.GONE);
            }
            else if (mediaType != null && mediaType.contains(source.getString(R.string.tag_image))) {
               try {
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  // inJustDecodeBounds makes decodeFile read only outWidth and outHeight without
                  // allocating pixels, so even a large image costs little memory here.
                  options.inJustDecodeBounds = true;
                  BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                  txtResol.setText(options.outWidth + " x " + options.outHeight);
                  loutRes.setVisibility(View.VISIBLE);
               }
               catch (Exception unused) {
                  unused.printStackTrace();
                  loutRes.setVisibility(View.GONE);
               }
            }
            else if (mediaType != null && mediaType.contains(source.getString(R.string.tag_video))) {
               try {
                  MediaMetadataRetriever mediaRetr = new MediaMetadataRetriever();
                  mediaRetr.setDataSource(file.getPath());
                  // Keys 19, 18 and 9 are the video height, video width and duration keys.
                  // requireNonNull turns a missing height or width into an exception, and a
                  // missing duration fails in parseLong. Each of these ends in the catch, which
                  // hides both rows.
                  int height = Integer.parseInt((String) Objects.requireNonNull(mediaRetr.extractMetadata(19)));
                  int width = Integer.parseInt((String) Objects.requireNonNull(mediaRetr.extractMetadata(18)));
                  int timeSecs = (int) Long.parseLong(mediaRetr.extractMetadata(9));
                  txtDur.setText(source.formatDuration(timeSecs));
                  // Video resolution is written as width "X" height, for example "1920X1080",
                  // whereas images use " x ".
                  txtResol.setText(width + "X" + height);
                  loutRes.setVisibility(View.VISIBLE);
                  loutDur.setVisibility(View.VISIBLE);
                  mediaRetr.release();
               }
               catch (Exception unused2) {
                  unused2.printStackTrace();
                  loutRes.setVisibility(View.GONE);
                  loutDur.setVisibility(View.GONE);
               }
            }
         }
         btnOkey.setOnClickListener(new StorageDialogDismissListener(source, detailsDialog));
         detailsDialog.show();

      }
      else if (in.getItemId() == R.id.menu_rename) {
         source.clearSelection();
         file = new File(source.fileList.get(source.selectedPosition).path);
         BottomSheetDialog renameDialog = new BottomSheetDialog(source, R.style.WideDialog1);
         renameDialog.requestWindowFeature(1);

         renameDialog.setCancelable(true);
         renameDialog.setContentView((int) R.layout.dialog_rename);
         renameDialog.setCanceledOnTouchOutside(true);
         // The arguments repeat background colour 0 and gravity 17 from the details sheet, and the
         // returned view is used as the name field.
         AppCompatEditText edtFileName = (AppCompatEditText) DialogUtils.configureDialog(0, renameDialog.getWindow(), renameDialog, 17, R.id.edt_file_name);
         LinearLayout btnCancel = renameDialog.findViewById(R.id.btn_cancel);
         LinearLayout btnOk = renameDialog.findViewById(R.id.btn_ok);
         file.getName();
         // Folders show their full name. Files show the name without its extension, and
         // RenameConfirmListener adds that extension back when the name is confirmed.
         if (file.isDirectory()) {
            edtFileName.setText(file.getName());
         }
         else {
            String fileName = FileExtensions.removeExtension(file.getName());
            edtFileName.setText(fileName);
         }
         btnCancel.setOnClickListener(new StorageSheetDismissListener(source, renameDialog));
         btnOk.setOnClickListener(new RenameConfirmListener(source, file, edtFileName, renameDialog));
         renameDialog.show();

      }
      else if (in.getItemId() == R.id.menu_share) {
         source.shareFile();
      }
      // Every menu item, including the handled ones, returns false.
      return false;
   }
}
