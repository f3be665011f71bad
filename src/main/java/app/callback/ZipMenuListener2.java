/*
 * Handles the archive screen's popup menu for the item at ZipActivity.selectedPosition. Details
 * builds a bottom sheet from that file, filling name, path, type, size and date, then resolution
 * for images or resolution and duration for videos. Rename opens a sheet whose edit field starts
 * with the current name and hands it to RenameClickListener, and share delegates to the activity.
 * Every path returns false, and ids other than these three do nothing.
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
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import views.ViewInflater;

import files.FileExtensions;

import app.format.FileDateFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

/**
 * ZipActivity popup menu item click listener: details dialog, rename dialog and share.
 */
public class ZipMenuListener2 implements PopupMenu.OnMenuItemClickListener {
    /**
     * Supplies the zipList, selectedPosition, clearSelection, formatDuration and shareFile used by
     * the branches.
     */
    public final ZipActivity activity;

    public ZipMenuListener2(ZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        if (itemId == R.id.menu_details) {
            // Reuses the shared details layout with the WideDialog style.
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.WideDialog);
            bottomSheetDialog.requestWindowFeature(1);
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.setContentView(R.layout.dialog_details);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            bottomSheetDialog.getWindow().setGravity(17);

            // Uses the item at selectedPosition, which must be valid for zipList or this throws.
            File file = new File(activity.zipList.get(activity.selectedPosition).path);

            TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
            TextView txt_format = (TextView) bottomSheetDialog.findViewById(R.id.txt_format);
            TextView txt_time = (TextView) bottomSheetDialog.findViewById(R.id.txt_time);
            TextView txt_resolution = (TextView) bottomSheetDialog.findViewById(R.id.txt_resolution);
            TextView txt_file_size = (TextView) bottomSheetDialog.findViewById(R.id.txt_file_size);
            TextView txt_duration = (TextView) bottomSheetDialog.findViewById(R.id.txt_duration);
            TextView txt_path = (TextView) bottomSheetDialog.findViewById(R.id.txt_path);
            LinearLayout lout_duration = (LinearLayout) bottomSheetDialog.findViewById(R.id.lout_duration);
            LinearLayout lout_resolution = (LinearLayout) bottomSheetDialog.findViewById(R.id.lout_resolution);
            // Both optional rows start at the same visibility value that the catch blocks restore,
            // and keep it unless a lookup below succeeds.
            lout_resolution.setVisibility(8);
            lout_duration.setVisibility(8);
            TextView btn_ok = (TextView) bottomSheetDialog.findViewById(R.id.btn_ok);

            // For a missing file the sheet still opens, with only the layout's defaults in the
            // text fields.
            if (file.exists()) {
                // Fills title, path and format views and returns the file's type.
                String mimeType = ViewInflater.bindFileInfo(file, txt_title, txt_path, txt_format);

                // The byte length is rendered with the platform's short file size formatting.
                txt_file_size.setText(Formatter.formatShortFileSize(activity, file.length()));

                // The media lookups run only when bindDate returns false; when it returns true
                // both rows are set back to their starting visibility and no resolution or
                // duration is read.
                if (!FileDateFormatter.bindDate(file, new SimpleDateFormat(activity.getResources().getString(R.string.key_date_formate7)), txt_time)) {
                    // Type tests are substring checks against string resources, so a null mimeType
                    // skips both branches and leaves the rows at their starting value.
                    if (mimeType == null || !mimeType.contains(activity.getString(R.string.tag_image))) {
                        if (mimeType != null && mimeType.contains(activity.getString(R.string.tag_video))) {
                            try {
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                // Metadata is read from the file path; a missing height or width
                                // makes requireNonNull throw and a non-numeric value makes parsing
                                // throw, both landing in the catch below.
                                mediaMetadataRetriever.setDataSource(file.getPath());
                                String heightValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                Objects.requireNonNull(heightValue);
                                int height = Integer.parseInt(heightValue);
                                String widthValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                Objects.requireNonNull(widthValue);
                                int width = Integer.parseInt(widthValue);
                                // The duration text is parsed as a long and narrowed to int before
                                // formatDuration; for example "125000" becomes 125000.
                                int duration = (int) Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

                                txt_duration.setText(activity.formatDuration(duration));
                                // Width comes first, joined by an uppercase X with no spaces, for
                                // example "1280X720", unlike the image branch's "1280 x 720".
                                txt_resolution.setText(width + "X" + height);
                                lout_resolution.setVisibility(0);
                                lout_duration.setVisibility(0);
                                mediaMetadataRetriever.release();

                            } catch (Exception e) {
                                e.printStackTrace();
                                lout_resolution.setVisibility(8);
                                lout_duration.setVisibility(8);
                            }
                        }
                    } else {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Bounds-only decoding reads the dimensions into options without
                            // allocating the pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            txt_resolution.setText(options.outWidth + " x " + options.outHeight);
                            lout_resolution.setVisibility(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            lout_resolution.setVisibility(8);
                        }
                    }
                } else {
                    lout_resolution.setVisibility(8);
                    lout_duration.setVisibility(8);
                }
            }
            // The OK listener is given the sheet so it can act on it when tapped.
            btn_ok.setOnClickListener(new BottomSheetDismissListener2(this.activity, bottomSheetDialog));

            bottomSheetDialog.show();
            return false;
        } else if (itemId == R.id.menu_rename) {
            // The selection is cleared before the target file is read, so selectedPosition must already
            // point at the item to rename.
            activity.clearSelection();
            File renameFile = new File(activity.zipList.get(activity.selectedPosition).path);

            BottomSheetDialog dialogRename = new BottomSheetDialog(activity, R.style.WideDialog1);
            dialogRename.requestWindowFeature(1);
            dialogRename.setCancelable(true);
            dialogRename.setContentView(R.layout.dialog_rename);
            dialogRename.setCanceledOnTouchOutside(true);

            // DialogUtils.configureDialog receives the window, the dialog and the edit field's id
            // and returns the view it finds, cast here to the edit field.
            AppCompatEditText edt_file_name = (AppCompatEditText) DialogUtils.configureDialog(0, dialogRename.getWindow(), dialogRename, 17, R.id.edt_file_name);
            LinearLayout btn_cancel2 = (LinearLayout) dialogRename.findViewById(R.id.btn_cancel);
            LinearLayout btn_ok2 = (LinearLayout) dialogRename.findViewById(R.id.btn_ok);

            renameFile.getName();
            // Folders show their full name; files show their name after
            // FileExtensions.removeExtension.
            edt_file_name.setText(renameFile.isDirectory() ? renameFile.getName() : FileExtensions.removeExtension(renameFile.getName()));
            btn_cancel2.setOnClickListener(new ZipDismissListener(this.activity, dialogRename));
            // Cancel goes to ZipDismissListener with the sheet; OK gives RenameClickListener the
            // original file, the edit field holding the new name and the sheet.
            btn_ok2.setOnClickListener(new RenameClickListener(this.activity, renameFile, edt_file_name, dialogRename));

            dialogRename.show();
        } else if (itemId == R.id.menu_share) {
            // Share is delegated with no argument, so its target comes from the activity's own
            // state.
            activity.shareFile();
        }
        // Reached by rename, share and unknown ids alike.
        return false;
    }
}
