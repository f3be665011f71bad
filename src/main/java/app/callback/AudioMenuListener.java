/*
 * Handles the per-item popup menu on the audio screen, acting on the audioList entry at the
 * activity's selectedIndex. Details builds a bottom sheet with name, path, format, size and
 * modification time. When the date binding returns false, it also shows resolution for images, or
 * resolution and duration for videos. Rename clears the selection, fills a rename sheet with the
 * current name and hands confirmation to RenameClickListener2. Share delegates to the activity.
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

import app.format.FileDateFormatter;
import files.FileExtensions;
import views.ViewInflater;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class AudioMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final AudioActivity activity;

    public AudioMenuListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AudioActivity activity = this.activity;
        Objects.requireNonNull(activity);
        int id = menuItem.getItemId();
        if (id == R.id.menu_details) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.WideDialog);
            bottomSheetDialog.requestWindowFeature(1);
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.setContentView(R.layout.dialog_details);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            // A ColorDrawable with color 0 is fully transparent, so only the layout's own
            // background shows.
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            bottomSheetDialog.getWindow().setGravity(17);
            // selectedIndex must be a valid index into audioList, otherwise get throws.
            File file = new File(activity.audioList.get(activity.selectedIndex).path);
            TextView title1 = bottomSheetDialog.findViewById(R.id.txt_title);
            TextView txtFormat = bottomSheetDialog.findViewById(R.id.txt_format);
            TextView txtTime = bottomSheetDialog.findViewById(R.id.txt_time);
            TextView txtResolution = bottomSheetDialog.findViewById(R.id.txt_resolution);
            TextView txtFileSize = bottomSheetDialog.findViewById(R.id.txt_file_size);
            TextView txtDuration = bottomSheetDialog.findViewById(R.id.txt_duration);
            TextView txtPath = bottomSheetDialog.findViewById(R.id.txt_path);
            LinearLayout loutDuration = bottomSheetDialog.findViewById(R.id.lout_duration);
            LinearLayout loutResolution = bottomSheetDialog.findViewById(R.id.lout_resolution);
            // Both optional rows start hidden; only the image or video branches below show them.
            loutResolution.setVisibility(View.GONE);
            loutDuration.setVisibility(View.GONE);
            TextView btnOk = bottomSheetDialog.findViewById(R.id.btn_ok);
            // For a missing file the sheet still opens, with its fields left as the layout sets
            // them.
            if (file.exists()) {
                // bindFileInfo fills the title, path and format fields. The type string it returns
                // picks the image or video branch, and the code allows it to be null.
                String type = ViewInflater.bindFileInfo(file, title1, txtPath, txtFormat);
                txtFileSize.setText(Formatter.formatShortFileSize(activity, file.length()));
                SimpleDateFormat sdf = new SimpleDateFormat(activity.getResources().getString(R.string.key_date_formate7));
                // When bindDate returns true, the extra rows stay hidden and no type check runs.
                if (FileDateFormatter.bindDate(file, sdf, txtTime)) {
                    loutResolution.setVisibility(View.GONE);
                    loutDuration.setVisibility(View.GONE);
                } else if (type != null && type.contains(activity.getString(R.string.tag_image))) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, only the dimensions are read and no pixels
                        // are allocated, so outWidth and outHeight give a size such as 1920 x
                        // 1080.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        txtResolution.setText(options.outWidth + " x " + options.outHeight);
                        loutResolution.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loutResolution.setVisibility(View.GONE);
                    }
                } else if (type != null && type.contains(activity.getString(R.string.tag_video))) {
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(file.getPath());
                        // The values for keys 19, 18 and 9 are read as height, width and duration.
                        // A missing value makes requireNonNull or the parse throw, and the catch
                        // then hides both rows.
                        int height = Integer.parseInt(Objects.requireNonNull(retriever.extractMetadata(19)));
                        int width = Integer.parseInt(Objects.requireNonNull(retriever.extractMetadata(18)));
                        long duration = Long.parseLong(retriever.extractMetadata(9));
                        // The duration is narrowed to int before formatDuration is called.
                        String secs = activity.formatDuration((int) duration);
                        txtDuration.setText(secs);
                        txtResolution.setText(width + "X" + height);
                        loutResolution.setVisibility(View.VISIBLE);
                        loutDuration.setVisibility(View.VISIBLE);
                        retriever.release();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        loutResolution.setVisibility(View.GONE);
                        loutDuration.setVisibility(View.GONE);
                    }
                }
            }
            btnOk.setOnClickListener(new AudioDialogDismissListener(activity, bottomSheetDialog));
            bottomSheetDialog.show();
        } else if (id == R.id.menu_rename) {
            // selectedIndex is read after clearSelection, so the rename targets whatever index
            // that call leaves.
            activity.clearSelection();
            File file = new File(activity.audioList.get(activity.selectedIndex).path);
            BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(activity, R.style.WideDialog1);
            bottomSheetDialog2.requestWindowFeature(1);
            bottomSheetDialog2.setCancelable(true);
            bottomSheetDialog2.setContentView(R.layout.dialog_rename);
            bottomSheetDialog2.setCanceledOnTouchOutside(true);
            AppCompatEditText editTextFileName = (AppCompatEditText) DialogUtils.configureDialog(0, bottomSheetDialog2.getWindow(), bottomSheetDialog2, 17, R.id.edt_file_name);
            LinearLayout btnCancel = bottomSheetDialog2.findViewById(R.id.btn_cancel);
            LinearLayout btnOk2 = bottomSheetDialog2.findViewById(R.id.btn_ok);
            String name = file.getName();
            // Directories show their full name, while files show the name with its extension
            // removed.
            editTextFileName.setText(file.isDirectory() ? file.getName() : FileExtensions.removeExtension(file.getName()));
            btnCancel.setOnClickListener(new AudioDialogCancelListener(activity, bottomSheetDialog2));
            btnOk2.setOnClickListener(new RenameClickListener2(activity, file, editTextFileName, bottomSheetDialog2));
            bottomSheetDialog2.show();
        } else if (id == R.id.menu_share) {
            activity.shareAudio();
        }
        // Returning false reports the click as not consumed for every item.
        return false;
    }
}
