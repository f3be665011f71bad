/*
 * Handles the popup menu for the selected XmlFragment entry, which is looked up as
 * fileList.get(selectedPosition). Details opens a centred bottom sheet with name, path, format,
 * size and date, and for images or videos also resolution and duration. Rename opens a bottom
 * sheet prefilled with the current name. Share hands off to shareFile. Every branch returns false.
 */
package app.callbacks;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.callback.DialogUtils;
import views.ViewInflater;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import files.FileExtensions;
import app.format.FileDateFormatter;
import dialogs.DialogHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class XmlMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final XmlFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {

        XmlFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);

        int id = menuItem.getItemId();

        if (id == R.id.menu_details) {

            BottomSheetDialog dialog = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog);
            // setupDialog returns the sheet's Window, whose background is set transparent here.
            DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_details, true).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);

            // selectedPosition must be a valid index into fileList, or get throws
            // IndexOutOfBoundsException.
            File file = new File(fragment.fileList.get(fragment.selectedPosition).path);

            TextView txtTitle = dialog.findViewById(R.id.txt_title);
            TextView txtFormat = dialog.findViewById(R.id.txt_format);
            TextView txtTime = dialog.findViewById(R.id.txt_time);
            TextView txtResolution = dialog.findViewById(R.id.txt_resolution);
            TextView txtFileSize = dialog.findViewById(R.id.txt_file_size);
            TextView txtDuration = dialog.findViewById(R.id.txt_duration);
            TextView txtPath = dialog.findViewById(R.id.txt_path);

            LinearLayout loutDuration = dialog.findViewById(R.id.lout_duration);
            LinearLayout loutResolution = dialog.findViewById(R.id.lout_resolution);

            // Both optional rows start hidden and become visible only when image or video metadata
            // is read.
            loutResolution.setVisibility(View.GONE);
            loutDuration.setVisibility(View.GONE);

            TextView btnOk = dialog.findViewById(R.id.btn_ok);


            // For a missing file, the text views keep their layout defaults, but the dialog is
            // still shown.
            if (file.exists()) {
                // bindFileInfo fills the title, path and format views and returns a type string.
                // That string is checked below against the image and video tags.
                String type = ViewInflater.bindFileInfo(file, txtTitle, txtPath, txtFormat);
                txtFileSize.setText(Formatter.formatShortFileSize(fragment.getActivity(), file.length()));
                // The date pattern comes from the key_date_formate7 resource. When bindDate
                // returns true, the media rows stay hidden and no image or video probing happens;
                // only a false result reaches the type checks.
                if (FileDateFormatter.bindDate(file, new SimpleDateFormat(fragment.getResources().getString(R.string.key_date_formate7)), txtTime)) {
                    loutResolution.setVisibility(View.GONE);
                    loutDuration.setVisibility(View.GONE);

                } else {
                    // The type matches by substring, so any type string that contains the image
                    // tag counts.
                    if (type != null && type.contains(fragment.getString(R.string.tag_image))) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds reads only the dimensions without allocating
                            // pixels, so a 1920 by 1080 image shows "1920 x 1080". An undecodable
                            // file does not throw and leaves -1 x -1.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            txtResolution.setText(options.outWidth + " x " + options.outHeight);
                            loutResolution.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loutResolution.setVisibility(View.GONE);
                        }
                    }
                    // This check is separate from the image one, so a type containing both tags
                    // runs both probes.
                    if (type != null && type.contains(fragment.getString(R.string.tag_video))) {
                        try {
                            MediaMetadataRetriever m = new MediaMetadataRetriever();
                            m.setDataSource(file.getPath());
                            // requireNonNull turns a missing width or height into an exception.
                            // That, or a null duration failing to parse, sends control to the
                            // catch block, which hides both rows.
                            int height = Integer.parseInt(Objects.requireNonNull(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                            int width = Integer.parseInt(Objects.requireNonNull(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                            // The duration metadata is in milliseconds and is narrowed to int
                            // before formatDuration.
                            int videoDuration = (int) Long.parseLong(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            txtDuration.setText(fragment.formatDuration(videoDuration));
                            // Video resolution is written as width, then "X", then height, for
                            // example "1280X720".
                            txtResolution.setText(width + "X" + height);
                            loutResolution.setVisibility(View.VISIBLE);
                            loutDuration.setVisibility(View.VISIBLE);
                            m.release();

                        } catch (Exception e) {
                            e.printStackTrace();
                            loutResolution.setVisibility(View.GONE);
                            loutDuration.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // The OK button closes the sheet through DialogDismissListener.
            btnOk.setOnClickListener(new DialogDismissListener(fragment, dialog));
            dialog.show();

        } else if (id == R.id.menu_rename) {
            // The file is looked up after resetSelection, so selectedPosition must still hold the
            // chosen index at that point.
            fragment.resetSelection();

            File selectedFile = new File(fragment.fileList.get(fragment.selectedPosition).path);

            BottomSheetDialog dialog = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog1);
            Window sheetWindow = DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_rename, true);

            AppCompatEditText edtFileName = (AppCompatEditText) DialogUtils.configureDialog(0, sheetWindow, dialog, 17, R.id.edt_file_name);
            LinearLayout btnCancel = dialog.findViewById(R.id.btn_cancel);
            LinearLayout btnOk = dialog.findViewById(R.id.btn_ok);

            selectedFile.getName();

            // Directories show their full name, while files pass through
            // FileExtensions.removeExtension before being put in the field.
            if (selectedFile.isDirectory()) {
                edtFileName.setText(selectedFile.getName());
            } else {
                edtFileName.setText(FileExtensions.removeExtension(selectedFile.getName()));
            }

            // Cancel and OK get separate listeners. The rename listener receives the original
            // File, the edit field and the dialog.
            btnCancel.setOnClickListener(new XmlDismissListener(fragment, dialog));
            btnOk.setOnClickListener(new XmlRenameClickListener(fragment, selectedFile, edtFileName, dialog));

            dialog.show();

        } else if (id == R.id.menu_share) {
            fragment.shareFile();

        }
        // Returning false tells PopupMenu the click was not consumed, for every item id including
        // unmatched ones.
        return false;
    }

    public XmlMenuItemListener(XmlFragment fragment) {
        this.fragment = fragment;
    }
}
