/*
 * Handles the overflow menu for an item in ExcelFragment's list. The details entry builds a
 * centered bottom sheet showing the file's name, path, format, size and date, with resolution and
 * duration rows for images and videos. The rename entry opens a sheet whose buttons get dismiss
 * and rename listeners. The share entry calls shareSelected. Both dialogs act on the item at the
 * fragment's selectedIndex.
 */
package app.callbacks;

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
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callback.DialogUtils;
import dialogs.DialogHelper;
import android.view.Window;
import files.FileExtensions;
import app.format.FileDateFormatter;
import views.ViewInflater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class ExcelMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final ExcelFragment excelFragment;

    public ExcelMenuListener(ExcelFragment excelFragment) {
        this.excelFragment = excelFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ExcelFragment fragment = this.excelFragment;
        Objects.requireNonNull(fragment);
        int itemId = menuItem.getItemId();

        if (itemId == R.id.menu_details) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            // Gravity 17 is Gravity.CENTER, which places the sheet mid-screen.
            Window view = DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_details, true);
            view.setBackgroundDrawable(new ColorDrawable(0));
            bottomSheetDialog.getWindow().setGravity(17);

            // selectedIndex must be a valid index into items; otherwise get throws
            // IndexOutOfBoundsException before any dialog appears.
            File file = new File(fragment.items.get(fragment.selectedIndex).path);
            TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
            TextView txtFormat = bottomSheetDialog.findViewById(R.id.txt_format);
            TextView txtTime = bottomSheetDialog.findViewById(R.id.txt_time);
            TextView txtResolution = bottomSheetDialog.findViewById(R.id.txt_resolution);
            TextView txtFileSize = bottomSheetDialog.findViewById(R.id.txt_file_size);
            TextView txtDuration = bottomSheetDialog.findViewById(R.id.txt_duration);
            TextView txtPath = bottomSheetDialog.findViewById(R.id.txt_path);
            LinearLayout loutDuration = bottomSheetDialog.findViewById(R.id.lout_duration);
            LinearLayout loutResolution = bottomSheetDialog.findViewById(R.id.lout_resolution);
            loutResolution.setVisibility(View.GONE);
            loutDuration.setVisibility(View.GONE);

            TextView btnOk = bottomSheetDialog.findViewById(R.id.btn_ok);
            // For a missing file the text fields stay as laid out and both media rows stay hidden,
            // but the sheet is still shown.
            if (file.exists()) {
                // bindFileInfo fills the title, path and format fields and returns a string that
                // is later searched for the image and video tags. A null result skips both media
                // checks.
                String str2 = ViewInflater.bindFileInfo(file, txtTitle, txtPath, txtFormat);
                txtFileSize.setText(Formatter.formatShortFileSize(fragment.getActivity(), file.length()));
                // When bindDate returns true the media rows stay hidden. Only a false result goes
                // on to the image and video checks.
                if (FileDateFormatter.bindDate(file, new SimpleDateFormat(fragment.getResources().getString(R.string.key_date_formate7)), txtTime)) {
                    loutResolution.setVisibility(View.GONE);
                    loutDuration.setVisibility(View.GONE);
                } else {
                    if (str2 != null && str2.contains(fragment.getString(R.string.tag_image))) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds reads only the image header, filling outWidth and
                            // outHeight without allocating pixels. A 4000 by 3000 photo shows
                            // "4000 x 3000".
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            txtResolution.setText(options.outWidth + " x " + options.outHeight);
                            loutResolution.setVisibility(View.VISIBLE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            loutResolution.setVisibility(View.GONE);
                        }
                    }
                    if (str2 != null && str2.contains(fragment.getString(R.string.tag_video))) {
                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(file.getPath());
                            // Keys 19 and 18 are MediaMetadataRetriever's video height and width.
                            // A missing value fails requireNonNull and a non-numeric one fails
                            // parseInt; either way the catch hides both rows.
                            String heightStr = retriever.extractMetadata(19);
                            Objects.requireNonNull(heightStr);
                            int height = Integer.parseInt(heightStr);
                            String widthStr = retriever.extractMetadata(18);
                            Objects.requireNonNull(widthStr);
                            int width = Integer.parseInt(widthStr);
                            // Key 9 is the duration in milliseconds, narrowed to int for
                            // formatDuration. The resolution is written width first with a capital
                            // X, e.g. "1920X1080".
                            txtDuration.setText(fragment.formatDuration((int) Long.parseLong(retriever.extractMetadata(9))));
                            txtResolution.setText(width + "X" + height);
                            loutResolution.setVisibility(View.VISIBLE);
                            loutDuration.setVisibility(View.VISIBLE);
                            retriever.release();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            loutResolution.setVisibility(View.GONE);
                            loutDuration.setVisibility(View.GONE);
                        }
                    }
                }
            }
            btnOk.setOnClickListener(new ExcelDismissListener3(fragment, bottomSheetDialog));
            bottomSheetDialog.show();

        } else if (itemId == R.id.menu_rename) {
            // The selection is cleared before the item at selectedIndex is looked up, so the
            // lookup uses the index as clearSelection leaves it.
            fragment.clearSelection();
            File file2 = new File(fragment.items.get(fragment.selectedIndex).path);
            final BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog1);
            Window dialogView = DialogHelper.setupDialog(bottomSheetDialog2, 1, true, R.layout.dialog_rename, true);
            // configureDialog returns the rename layout's file-name field. A file's field is
            // prefilled without its extension and a directory's with its full name.
            AppCompatEditText edtFileName = (AppCompatEditText) DialogUtils.configureDialog(0, dialogView, bottomSheetDialog2, 17, R.id.edt_file_name);
            LinearLayout btnCancel = bottomSheetDialog2.findViewById(R.id.btn_cancel);
            LinearLayout btnOk = bottomSheetDialog2.findViewById(R.id.btn_ok);
            file2.getName();
            edtFileName.setText(file2.isDirectory() ? file2.getName() : FileExtensions.removeExtension(file2.getName()));
            btnCancel.setOnClickListener(new ExcelBottomSheetDismissListener(fragment, bottomSheetDialog2));
            btnOk.setOnClickListener(new RenameClickListener(fragment, file2, edtFileName, bottomSheetDialog2));
            bottomSheetDialog2.show();

        } else if (itemId == R.id.menu_share) {
            fragment.shareSelected();
        }
        // false is returned for every entry, including unknown ids, so the click is never reported
        // as consumed.
        return false;
    }
}
