/*
 * Handles the popup menu for the video entry at VideoActivity.selectedPosition. Details opens a
 * centred bottom sheet with file information, size and date, and adds resolution and duration when
 * the format names an image or video. Rename closes the options and opens a rename sheet with its
 * buttons wired to VideoDialogDismissListener2 and VideoRenameClickListener. Share calls
 * shareFile. Details and rename act only when the selected entry is a MediaItem.
 */
package app.callback;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

import app.format.FileDateFormatter;
import views.ViewInflater;
import app.model.MediaItem;
import files.FileExtensions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VideoPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final VideoActivity activity;

    public VideoPopupMenuListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        VideoActivity activity = this.activity;
        MediaItem mediaItem;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_details) {
            // videoItems can hold entries of other types, so a non-MediaItem row opens no dialog.
            if (activity.videoItems.get(activity.selectedPosition) instanceof MediaItem) {
                mediaItem = (MediaItem) activity.videoItems.get(activity.selectedPosition);
                BottomSheetDialog detailsDialog = new BottomSheetDialog(activity, R.style.WideDialog);
                detailsDialog.requestWindowFeature(1);
                detailsDialog.setCancelable(true);
                detailsDialog.setContentView(R.layout.dialog_details);
                detailsDialog.setCanceledOnTouchOutside(true);
                // A ColorDrawable of 0 is fully transparent, and gravity 17 is Gravity.CENTER.
                detailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                detailsDialog.getWindow().setGravity(17);
                File file = new File(mediaItem.path);
                TextView txtTitle = (TextView) detailsDialog.findViewById(R.id.txt_title);
                TextView txtFormat = (TextView) detailsDialog.findViewById(R.id.txt_format);
                TextView txtTime = (TextView) detailsDialog.findViewById(R.id.txt_time);
                TextView txtResolution = (TextView) detailsDialog.findViewById(R.id.txt_resolution);
                TextView txtFileSize = (TextView) detailsDialog.findViewById(R.id.txt_file_size);
                TextView txtDuration = (TextView) detailsDialog.findViewById(R.id.txt_duration);
                TextView txtPath = (TextView) detailsDialog.findViewById(R.id.txt_path);
                LinearLayout loutDuration = (LinearLayout) detailsDialog.findViewById(R.id.lout_duration);
                LinearLayout loutResolution = (LinearLayout) detailsDialog.findViewById(R.id.lout_resolution);
                // Both optional rows start hidden and appear only when their values are read
                // below.
                loutResolution.setVisibility(8);
                loutDuration.setVisibility(8);
                TextView txtOk = (TextView) detailsDialog.findViewById(R.id.btn_ok);
                // For a missing file, no file fields are filled in, but the OK button is still
                // wired and the sheet still shows.
                if (file.exists()) {
                    String format = ViewInflater.bindFileInfo(file, txtTitle, txtPath, txtFormat);
                    // formatShortFileSize turns the byte count into a short, locale-aware size
                    // string.
                    txtFileSize.setText(Formatter.formatShortFileSize(activity, file.length()));
                    // When bindDate returns true, the optional rows stay hidden and no image or
                    // video metadata is read.
                    if (FileDateFormatter.bindDate(file, new SimpleDateFormat(activity.getResources().getString(R.string.key_date_formate7)), txtTime)) {
                        loutResolution.setVisibility(8);
                        loutDuration.setVisibility(8);
                    } else if (format != null && format.contains(activity.getString(R.string.tag_image))) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds reads only the image header, filling outWidth and
                            // outHeight without decoding pixels. A 4000 by 3000 photo shows "4000
                            // x 3000".
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            int i = options.outHeight;
                            txtResolution.setText(options.outWidth + " x " + i);
                            loutResolution.setVisibility(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loutResolution.setVisibility(8);
                        }
                    } else if (format != null && format.contains(activity.getString(R.string.tag_video))) {
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            mediaMetadataRetriever.setDataSource(file.getPath());
                            // Metadata keys 19, 18 and 9 are METADATA_KEY_VIDEO_HEIGHT,
                            // METADATA_KEY_VIDEO_WIDTH and METADATA_KEY_DURATION, in milliseconds.
                            // A missing height or width throws from requireNonNull, and the catch
                            // hides both rows.
                            int parseInt = Integer.parseInt(Objects.requireNonNull(mediaMetadataRetriever.extractMetadata(19)));
                            int parseInt2 = Integer.parseInt(Objects.requireNonNull(mediaMetadataRetriever.extractMetadata(18)));
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                            txtDuration.setText(activity.formatDuration((int) Long.parseLong(extractMetadata)));
                            // Width comes first, so a 1920 by 1080 video reads "1920X1080".
                            txtResolution.setText(parseInt2 + "X" + parseInt);
                            loutResolution.setVisibility(0);
                            loutDuration.setVisibility(0);
                            mediaMetadataRetriever.release();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            loutResolution.setVisibility(8);
                            loutDuration.setVisibility(8);
                        }
                    }
                }
                txtOk.setOnClickListener(new DismissDialogClickListener(activity, detailsDialog));
                detailsDialog.show();
            }
        } else if (itemId == R.id.menu_rename) {
            // The options close before the type check, so they close even when the entry is not a
            // MediaItem.
            activity.closeOptions();
            if (activity.videoItems.get(activity.selectedPosition) instanceof MediaItem) {
                mediaItem = (MediaItem) activity.videoItems.get(activity.selectedPosition);
                File file2 = new File(mediaItem.path);
                BottomSheetDialog renameDialog = new BottomSheetDialog(activity, R.style.WideDialog1);
                renameDialog.requestWindowFeature(1);
                renameDialog.setCancelable(true);
                renameDialog.setContentView(R.layout.dialog_rename);
                renameDialog.setCanceledOnTouchOutside(true);
                // The view returned by configureDialog is used as the name input and cast to
                // AppCompatEditText.
                AppCompatEditText nameInput = (AppCompatEditText) DialogUtils.configureDialog(0, renameDialog.getWindow(), renameDialog, 17, R.id.edt_file_name);
                LinearLayout btnOk = (LinearLayout) renameDialog.findViewById(R.id.btn_ok);
                LinearLayout btnCancel = (LinearLayout) renameDialog.findViewById(R.id.btn_cancel);
                String name = file2.getName();
                // A folder shows its full name in the field. A file shows the name returned by
                // FileExtensions.removeExtension.
                if (file2.isDirectory()) {
                    nameInput.setText(file2.getName());
                } else {
                    nameInput.setText(FileExtensions.removeExtension(file2.getName()));
                }
                btnCancel.setOnClickListener(new VideoDialogDismissListener2(activity, renameDialog));
                btnOk.setOnClickListener(new VideoRenameClickListener(activity, file2, nameInput, renameDialog));
                renameDialog.show();
            }
        } else if (itemId == R.id.menu_share) {
            activity.shareFile();
        }
        // Returning false leaves the menu click unconsumed for every item.
        return false;
    }
}
