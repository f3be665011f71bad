/*
 * Handles the ImageActivity popup menu for the entry at lastSelectedIndex in the activity's items
 * list. Details opens a sheet with name, path, format, size and date, then probes an image for its
 * pixel size or a video for size and duration. Rename opens a sheet prefilled with the current
 * name and wires ImageDismissListener and ImageRenameListener to its buttons. Share delegates to
 * shareSelected. Details and rename act only when the selected entry is a MediaItem.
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

import files.FileExtensions;
import app.format.FileDateFormatter;
import app.model.MediaItem;
import views.ViewInflater;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.SimpleDateFormat;

public class ImageMenuClickListener
        implements PopupMenu.OnMenuItemClickListener {
    public final ImageActivity activity;

    public ImageMenuClickListener(ImageActivity imageActivity) {
        this.activity = imageActivity;
    }
    /**
     * Returns false for every item, including the three it handles, so the popup is told the click
     * was not consumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ImageActivity act = activity;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_details) {

            // Entries of other types are ignored and no sheet appears.
            if (act.items.get(act.lastSelectedIndex) instanceof MediaItem){
                MediaItem mediaItem = (MediaItem) act.items.get(act.lastSelectedIndex);

                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(act, R.style.WideDialog);
                bottomSheetDialog.requestWindowFeature(1);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setContentView(R.layout.dialog_details);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                bottomSheetDialog.getWindow().setGravity(17);

                File file = new File(mediaItem.path);

                TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
                TextView txtFormat = bottomSheetDialog.findViewById(R.id.txt_format);
                TextView txtFileTime = bottomSheetDialog.findViewById(R.id.txt_time);
                TextView txtResolution = bottomSheetDialog.findViewById(R.id.txt_resolution);
                TextView txtFileSize = bottomSheetDialog.findViewById(R.id.txt_file_size);
                TextView txtDuration = bottomSheetDialog.findViewById(R.id.txt_duration);
                TextView textPath = bottomSheetDialog.findViewById(R.id.txt_path);

                LinearLayout loutDuration = bottomSheetDialog.findViewById(R.id.lout_duration);
                LinearLayout loutResolution = bottomSheetDialog.findViewById(R.id.lout_resolution);

                // Both optional rows start hidden and are shown only after their values are read
                // without an exception.
                loutDuration.setVisibility(View.GONE);
                loutResolution.setVisibility(View.GONE);

                TextView txtOk = bottomSheetDialog.findViewById(R.id.btn_ok);

                // For a missing file the sheet still opens, with its text fields left as the
                // layout defines them.
                if (file.exists()) {
                    // bindFileInfo fills title, path and format and returns the MIME type, which
                    // chooses the image or video probe below. A null type skips both probes.
                    String mimeType = ViewInflater.bindFileInfo(file, txtTitle, textPath, txtFormat);
                    txtFileSize.setText(Formatter.formatShortFileSize(act, file.length()));
                    // A true result from bindDate keeps both optional rows hidden and skips
                    // probing.
                    boolean error = FileDateFormatter.bindDate(file, new SimpleDateFormat(act.getResources().getString(R.string.key_date_formate7)), txtFileTime);
                    if (!error){
                        if (mimeType != null && mimeType.contains(act.getString(R.string.tag_image))){
                            try {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // inJustDecodeBounds makes decodeFile read only the header into
                                // outWidth and outHeight without allocating pixels. For example, a
                                // 4000 by 3000 image shows "4000 x 3000".
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                                int height = options.outHeight;
                                int width = options.outWidth;
                                txtResolution.setText(width + " x " + height);
                                loutResolution.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                loutResolution.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        } else if (mimeType != null && mimeType.contains(act.getString(R.string.tag_video))) {
                            try {
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                retriever.setDataSource(file.getPath());
                                // extractMetadata returns null for an absent key, and parseInt on
                                // null throws. That lands in the catch, which hides both rows.
                                int height = Integer.parseInt(retriever.extractMetadata(19));
                                int width = Integer.parseInt(retriever.extractMetadata(18));
                                // The duration is parsed as a long and narrowed to int for
                                // formatDuration. Video size prints as width X height, for example
                                // "1920X1080".
                                int duration = (int) Long.parseLong(retriever.extractMetadata(9));
                                txtDuration.setText(act.formatDuration(duration));
                                txtResolution.setText(width + "X" + height);
                                loutResolution.setVisibility(View.VISIBLE);
                                loutDuration.setVisibility(View.VISIBLE);
                                retriever.release();
                            } catch (Exception e) {
                                loutResolution.setVisibility(View.GONE);
                                loutDuration.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }
                    } else {
                        loutResolution.setVisibility(View.GONE);
                        loutDuration.setVisibility(View.GONE);
                    }
                }

                // The OK button only dismisses the sheet.
                txtOk.setOnClickListener(new ImageDialogDismissListener(act,bottomSheetDialog));
                bottomSheetDialog.show();
            }

        } else if (itemId == R.id.menu_rename) {

            // clearSelection runs before the selected entry is read, and it runs even when that
            // entry is not a MediaItem.
            act.clearSelection();

            if (act.items.get(act.lastSelectedIndex) instanceof MediaItem){
                MediaItem mediaItem = (MediaItem) act.items.get(act.lastSelectedIndex);

                File file1 = new File(mediaItem.path);

                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(act, R.style.WideDialog1);
                bottomSheetDialog.requestWindowFeature(1);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setContentView(R.layout.dialog_rename);
                bottomSheetDialog.setCanceledOnTouchOutside(true);

                // The returned view is cast to AppCompatEditText, so the id passed in must name
                // one in dialog_rename.
                AppCompatEditText appCompatEditText = (AppCompatEditText) DialogUtils.configureDialog(0, bottomSheetDialog.getWindow(), bottomSheetDialog, 17, R.id.edt_file_name);

                LinearLayout loutCancel = bottomSheetDialog.findViewById(R.id.btn_cancel);
                LinearLayout loutOk = bottomSheetDialog.findViewById(R.id.btn_ok);

                file1.getName();
                // Directories show their full name, while files show the name as returned by
                // FileExtensions.removeExtension.
                appCompatEditText.setText(file1.isDirectory() ? file1.getName() : FileExtensions.removeExtension(file1.getName()));

                loutCancel.setOnClickListener(new ImageDismissListener(act,bottomSheetDialog));
                // ImageRenameListener gets the original File and the edit text, so it can read the
                // new name when OK is pressed.
                loutOk.setOnClickListener(new ImageRenameListener(act,file1,appCompatEditText,bottomSheetDialog));
                bottomSheetDialog.show();
            }

        } else if (itemId == R.id.menu_share) {
            act.shareSelected();
        }
        return false;
    }
}
