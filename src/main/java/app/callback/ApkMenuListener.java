/*
 * Handles the item picked from an APK entry's popup menu, acting on the entry at apk.selectedIndex
 * in apk.apkList. The details item builds a bottom-sheet dialog whose title, path, format, size
 * and date are filled by ViewInflater.bindFileInfo, Formatter and FileDateFormatter.bindDate. Its
 * resolution and duration rows start hidden and are shown only when image bounds or video metadata
 * can be read. The rename item opens a prefilled name dialog wired to ApkDialogCancelListener and
 * ApkRenameListener, and share defers to ApkActivity.shareFile.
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
import com.mirorel.myfileassistant.Ui.activity.ApkActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import views.ViewInflater;
import files.FileExtensions;
import app.format.FileDateFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class ApkMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Activity whose list, selection index and helper methods every menu action reads.
     */
    public final ApkActivity activity;

    public ApkMenuListener(ApkActivity apk) {
        this.activity = apk;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ApkActivity apk = this.activity;
        // Throws a NullPointerException at once if the listener was built with a null activity,
        // before any dialog is created.
        Objects.requireNonNull(apk);
        int itemId = item.getItemId();
        if (itemId == R.id.menu_details) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(apk, R.style.WideDialog);
            bottomSheetDialog.requestWindowFeature(1);
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.setContentView(R.layout.dialog_details);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            // Colour 0 is fully transparent ARGB, so the window draws no background of its own
            // behind the layout.
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            bottomSheetDialog.getWindow().setGravity(17);
            // selectedIndex must be a valid index into apkList, or get throws.
            File file = new File(apk.apkList.get(apk.selectedIndex).path);
            TextView textView = bottomSheetDialog.findViewById(R.id.txt_title);
            TextView textView2 = bottomSheetDialog.findViewById(R.id.txt_format);
            TextView textView3 = bottomSheetDialog.findViewById(R.id.txt_time);
            TextView textView4 = bottomSheetDialog.findViewById(R.id.txt_resolution);
            TextView textView5 = bottomSheetDialog.findViewById(R.id.txt_file_size);
            TextView textView6 = bottomSheetDialog.findViewById(R.id.txt_duration);
            TextView textView7 = bottomSheetDialog.findViewById(R.id.txt_path);
            LinearLayout linearLayout = bottomSheetDialog.findViewById(R.id.lout_duration);
            LinearLayout linearLayout2 = bottomSheetDialog.findViewById(R.id.lout_resolution);
            // Both optional rows start hidden, and each branch below turns on only the rows it
            // managed to fill. A file that is neither image nor video therefore shows neither row.
            linearLayout2.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            TextView textView8 = bottomSheetDialog.findViewById(R.id.btn_ok);
            // If the file no longer exists, none of the info views are set, and the dialog still
            // opens with only the OK button wired.
            if (file.exists()) {
                String mimeType = ViewInflater.bindFileInfo(file, textView, textView7, textView2);
                textView5.setText(Formatter.formatShortFileSize(apk, file.length()));
                // bindDate's boolean decides the branch: true keeps the resolution and duration
                // rows hidden, and false goes on to the MIME type checks.
                if (!FileDateFormatter.bindDate(file, new SimpleDateFormat(apk.getResources().getString(R.string.key_date_formate7)), textView3)) {
                    // A null MIME type, or one without the image tag, falls through to the video
                    // check. A type containing the image tag takes the else branch.
                    if (mimeType == null || !mimeType.contains(apk.getString(R.string.tag_image))) {
                        if (mimeType != null && mimeType.contains(apk.getString(R.string.tag_video))) {
                            try {
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(file.getPath());
                                // A null metadata value or non-numeric text throws before any view
                                // is set. It is caught below and both rows are hidden, so no
                                // partial result stays visible.
                                String heightText = mediaMetadataRetriever.extractMetadata(19);
                                Objects.requireNonNull(heightText);
                                int height = Integer.parseInt(heightText);
                                String widthText = mediaMetadataRetriever.extractMetadata(18);
                                Objects.requireNonNull(widthText);
                                int width = Integer.parseInt(widthText);
                                long durationMs = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                                textView6.setText(apk.formatDuration((int) durationMs));
                                // Video resolution is width then height joined by an upper-case X,
                                // so a width of 1920 and a height of 1080 give "1920X1080".
                                textView4.setText(width + "X" + height);
                                linearLayout2.setVisibility(View.VISIBLE);
                                linearLayout.setVisibility(View.VISIBLE);
                                mediaMetadataRetriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                                linearLayout2.setVisibility(View.GONE);
                                linearLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        try {
                            // only the image bounds are decoded, not the pixels
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            int outHeight = options.outHeight;
                            // Images use " x " with spaces between width and height, so the same
                            // sizes give "1920 x 1080".
                            textView4.setText(options.outWidth + " x " + outHeight);
                            // Only the resolution row is shown for images; the duration row stays
                            // hidden from earlier.
                            linearLayout2.setVisibility(View.VISIBLE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            linearLayout2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                }
            }
            // The OK button goes to ApkDialogDismissListener2, which gets both the activity and
            // this dialog.
            textView8.setOnClickListener(new ApkDialogDismissListener2(apk, bottomSheetDialog));
            bottomSheetDialog.show();
        } else if (itemId == R.id.menu_rename) {
            // The selection is cleared before the rename dialog is built; selectedIndex stays.
            apk.clearSelection();
            File file2 = new File(apk.apkList.get(apk.selectedIndex).path);
            BottomSheetDialog dialog = new BottomSheetDialog(apk, R.style.WideDialog1);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_rename);
            dialog.setCanceledOnTouchOutside(true);
            // configureDialog sets the background and gravity on the window, then returns the
            // edt_file_name view. It relies on setContentView having run above, or the lookup
            // finds nothing.
            AppCompatEditText editText =
                    (AppCompatEditText) DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.edt_file_name);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.btn_cancel);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.btn_ok);
            file2.getName();
            // Folders keep their full name in the field, while files have their name passed
            // through FileExtensions.removeExtension first.
            editText.setText(file2.isDirectory() ? file2.getName() : FileExtensions.removeExtension(file2.getName()));
            linearLayout3.setOnClickListener(new ApkDialogCancelListener(apk, dialog));
            // ApkRenameListener gets the File and the EditText itself rather than its current
            // text.
            linearLayout4.setOnClickListener(new ApkRenameListener(apk, file2, editText, dialog));
            dialog.show();
        } else if (itemId == R.id.menu_share) {
            apk.shareFile();
        }
        // Returns false for every item, including ids that match none of the branches above.
        return false;
    }

}
