/*
 * Handles the PDF screen's popup menu for the item at the fragment's selectedIndex. Details builds
 * a centered bottom sheet that fills in title, path, format, size and date for an existing file,
 * plus resolution and duration for image or video types; its OK button closes it through
 * PdfDismissListener4. Rename opens a second bottom sheet prefilled with the current name and
 * hands cancel and confirm to PdfDismissListener2 and PdfRenameClickListener. Share is delegated
 * to the fragment. Each branch reads fragment.items at selectedIndex, so that index must point
 * into the list when the menu fires.
 */
package app.callbacks;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.callback.DialogUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import views.ViewInflater;
import files.FileExtensions;
import app.format.FileDateFormatter;
import dialogs.DialogHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class PdfMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PdfFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PdfFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_details) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog);
            // The object returned by the setup helper gets a transparent background, a
            // ColorDrawable with color 0, so the window itself paints nothing behind the layout.
            DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_details, true).setBackgroundDrawable(new ColorDrawable(0));
            bottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
            File file = new File(fragment.items.get(fragment.selectedIndex).path);
            TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
            TextView txt_format = (TextView) bottomSheetDialog.findViewById(R.id.txt_format);
            TextView txt_time = (TextView) bottomSheetDialog.findViewById(R.id.txt_time);
            TextView txt_resolution = (TextView) bottomSheetDialog.findViewById(R.id.txt_resolution);
            TextView txt_file_size = (TextView) bottomSheetDialog.findViewById(R.id.txt_file_size);
            TextView txt_duration = (TextView) bottomSheetDialog.findViewById(R.id.txt_duration);
            TextView txt_path = (TextView) bottomSheetDialog.findViewById(R.id.txt_path);
            LinearLayout lout_duration = (LinearLayout) bottomSheetDialog.findViewById(R.id.lout_duration);
            LinearLayout lout_resolution = (LinearLayout) bottomSheetDialog.findViewById(R.id.lout_resolution);
            // Resolution and duration rows start hidden and become visible only when the image or
            // video probe below succeeds, so a file that no longer exists shows neither.
            lout_resolution.setVisibility(View.GONE);
            lout_duration.setVisibility(View.GONE);
            TextView btn_ok = (TextView) bottomSheetDialog.findViewById(R.id.btn_ok);
            if (file.exists()) {
                // bindFileInfo fills in title, path and format and returns a type string. That
                // string is checked below against the image and video resource tags, and a null
                // type skips both probes.
                String type = ViewInflater.bindFileInfo(file, txt_title, txt_path, txt_format);
                txt_file_size.setText(Formatter.formatShortFileSize(fragment.getActivity(), file.length()));
                // When bindDate returns true, the media rows stay hidden and no image or video
                // probe runs; otherwise the type decides.
                if (FileDateFormatter.bindDate(file, new SimpleDateFormat(fragment.getResources().getString(R.string.key_date_formate7)), txt_time)) {
                    lout_resolution.setVisibility(View.GONE);
                    lout_duration.setVisibility(View.GONE);
                } else {
                    // Both checks use contains on the type, so a type matching both tags would run
                    // both probes, and the video result would overwrite the resolution text.
                    if (type != null && type.contains(fragment.getString(R.string.tag_image))) {
                        try {
                            // Read only the image bounds, without decoding pixels
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            int i2 = options.outHeight;
                            // Shown as width, then height, e.g. "1920 x 1080".
                            txt_resolution.setText(options.outWidth + " x " + i2);
                            lout_resolution.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            lout_resolution.setVisibility(View.GONE);
                        }
                    }
                    if (type != null && type.contains(fragment.getString(R.string.tag_video))) {
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            mediaMetadataRetriever.setDataSource(file.getPath());
                            // requireNonNull turns a missing height or width into an exception,
                            // which the catch handles by hiding both rows. A missing duration
                            // fails in Long.parseLong and is handled the same way.
                            int parseInt = Integer.parseInt(Objects.requireNonNull(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                            int parseInt2 = Integer.parseInt(Objects.requireNonNull(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                            int parseLong = (int) Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            txt_duration.setText(fragment.formatDuration(parseLong));
                            // Video resolution uses an uppercase X without spaces, e.g.
                            // "1920X1080", unlike the image format above.
                            txt_resolution.setText(parseInt2 + "X" + parseInt);
                            lout_resolution.setVisibility(View.VISIBLE);
                            lout_duration.setVisibility(View.VISIBLE);
                            mediaMetadataRetriever.release();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            lout_resolution.setVisibility(View.GONE);
                            lout_duration.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // The listener is attached before show, so the OK button works as soon as the sheet
            // appears.
            btn_ok.setOnClickListener(new PdfDismissListener4(fragment, bottomSheetDialog));
            bottomSheetDialog.show();
        } else if (itemId == R.id.menu_rename) {
            fragment.clearSelection();
            File file = new File(fragment.items.get(fragment.selectedIndex).path);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog1);
            // configureDialog is given the edt_file_name id, and its result is used as the name
            // input of the rename sheet.
            AppCompatEditText appCompatEditText = (AppCompatEditText) DialogUtils.configureDialog(0, DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_rename, true), bottomSheetDialog, Gravity.CENTER, R.id.edt_file_name);
            LinearLayout btn_cancel = (LinearLayout) bottomSheetDialog.findViewById(R.id.btn_cancel);
            LinearLayout btn_ok = (LinearLayout) bottomSheetDialog.findViewById(R.id.btn_ok);
            file.getName();
            // Directories show their full name, while files show the name without its extension,
            // so the user edits only the base name.
            if (file.isDirectory()) {
                appCompatEditText.setText(file.getName());
            } else {
                appCompatEditText.setText(FileExtensions.removeExtension(file.getName()));
            }
            btn_cancel.setOnClickListener(new PdfDismissListener2(fragment, bottomSheetDialog));
            btn_ok.setOnClickListener(new PdfRenameClickListener(fragment, file, appCompatEditText, bottomSheetDialog));
            bottomSheetDialog.show();
        } else if (itemId == R.id.menu_share) {
            fragment.shareSelected();
        }
        // Returning false for every item reports the click to the PopupMenu as not consumed.
        return false;
    }

    public PdfMenuListener(PdfFragment fragment) {
        this.fragment = fragment;
    }
}
