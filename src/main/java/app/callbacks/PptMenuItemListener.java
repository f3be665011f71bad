/*
 * Handles the popup menu for a PptFragment item and chooses by menu id between a details sheet, a
 * rename sheet and sharing. The details and rename branches read the file at
 * fileList[selectedIndex], so selectedIndex must point at a valid entry when the menu is clicked.
 * The details sheet shows the name, type, path, size and date, and for image or video types it
 * adds resolution and duration rows. The rename sheet hands the typed name to
 * PptRenameConfirmListener. The method returns false for every menu id.
 */
package app.callbacks;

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
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

import app.format.FileDateFormatter;
import dialogs.DialogHelper;
import files.FileExtensions;
import app.callback.DialogUtils;
import views.ViewInflater;

public class PptMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PptFragment fragment;

    public PptMenuItemListener(PptFragment pptFragment) {
        this.fragment = pptFragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PptFragment pptFragment = this.fragment;
        Objects.requireNonNull(pptFragment);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_details) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(pptFragment.getActivity(), R.style.WideDialog);
            // The object returned by setupDialog gets a ColorDrawable of color 0, a fully
            // transparent background, so only the layout's own shapes are drawn.
            DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_details, true).setBackgroundDrawable(new ColorDrawable(0));
            // 17 is Gravity.CENTER, which centres the sheet on screen.
            bottomSheetDialog.getWindow().setGravity(17);
            File file = new File(pptFragment.fileList.get(pptFragment.selectedIndex).path);
            TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
            TextView textView2 = (TextView) bottomSheetDialog.findViewById(R.id.txt_format);
            TextView textView3 = (TextView) bottomSheetDialog.findViewById(R.id.txt_time);
            TextView textView4 = (TextView) bottomSheetDialog.findViewById(R.id.txt_resolution);
            TextView textView5 = (TextView) bottomSheetDialog.findViewById(R.id.txt_file_size);
            TextView textView6 = (TextView) bottomSheetDialog.findViewById(R.id.txt_duration);
            TextView textView7 = (TextView) bottomSheetDialog.findViewById(R.id.txt_path);
            LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(R.id.lout_duration);
            LinearLayout linearLayout2 = (LinearLayout) bottomSheetDialog.findViewById(R.id.lout_resolution);
            // Both media rows start hidden and are shown only after their metadata has been read.
            linearLayout2.setVisibility(8);
            linearLayout.setVisibility(8);
            TextView okButton = (TextView) bottomSheetDialog.findViewById(R.id.btn_ok);
            // For a missing file, the sheet opens with its fields unfilled and only the OK button
            // wired.
            if (file.exists()) {
                // Fills the title, path and format views and returns the type string that is
                // tested below.
                String mimeType = ViewInflater.bindFileInfo(file, textView, textView7, textView2);
                textView5.setText(Formatter.formatShortFileSize(pptFragment.getActivity(), file.length()));
                // When bindDate returns true, the image and video probes are skipped and both
                // media rows stay hidden.
                if (FileDateFormatter.bindDate(file, new SimpleDateFormat(pptFragment.getResources().getString(R.string.key_date_formate7)), textView3)) {
                    linearLayout2.setVisibility(8);
                    linearLayout.setVisibility(8);
                } else {
                    if (mimeType != null && mimeType.contains(pptFragment.getString(R.string.tag_image))) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // With inJustDecodeBounds set, only the dimensions are read and no
                            // pixels are allocated; a 1920 by 1080 image shows "1920 x 1080".
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            textView4.setText(options.outWidth + " x " + options.outHeight);
                            linearLayout2.setVisibility(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            linearLayout2.setVisibility(8);
                        }
                    }
                    if (mimeType != null && mimeType.contains(pptFragment.getString(R.string.tag_video))) {
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            mediaMetadataRetriever.setDataSource(file.getPath());
                            // Key 19 is the video height, 18 the width and 9 the duration in
                            // milliseconds. requireNonNull turns a missing value into an exception
                            // that the catch block handles by hiding both rows.
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(19);
                            Objects.requireNonNull(extractMetadata);
                            int parseInt = Integer.parseInt(extractMetadata);
                            String extractMetadata2 = mediaMetadataRetriever.extractMetadata(18);
                            Objects.requireNonNull(extractMetadata2);
                            int parseInt2 = Integer.parseInt(extractMetadata2);
                            // The duration is parsed as a long and narrowed to int before it is
                            // formatted.
                            int parseLong = (int) Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                            textView6.setText(pptFragment.formatDuration(parseLong));
                            // The width is written first; a 1280 by 720 video shows "1280X720".
                            textView4.setText(parseInt2 + "X" + parseInt);
                            linearLayout2.setVisibility(0);
                            linearLayout.setVisibility(0);
                            mediaMetadataRetriever.release();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            linearLayout2.setVisibility(8);
                            linearLayout.setVisibility(8);
                        }
                    }
                }
            }
            okButton.setOnClickListener(new PptDismissClickListener3(pptFragment, bottomSheetDialog));
            bottomSheetDialog.show();
        } else if (itemId == R.id.menu_rename) {
            // The list's selection is cleared before the rename sheet opens.
            pptFragment.clearSelection();
            File file2 = new File(pptFragment.fileList.get(pptFragment.selectedIndex).path);
            final BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(pptFragment.getActivity(), R.style.WideDialog1);
            // configureDialog centres the sheet (17) and returns the view with id edt_file_name,
            // which is the name field.
            AppCompatEditText appCompatEditText = (AppCompatEditText) DialogUtils.configureDialog(0, DialogHelper.setupDialog(bottomSheetDialog2, 1, true, R.layout.dialog_rename, true), bottomSheetDialog2, 17, R.id.edt_file_name);
            LinearLayout linearLayout3 = (LinearLayout) bottomSheetDialog2.findViewById(R.id.btn_cancel);
            LinearLayout linearLayout4 = (LinearLayout) bottomSheetDialog2.findViewById(R.id.btn_ok);
            file2.getName();
            // Files are shown without their extension, so "deck.pptx" appears as "deck"; directory
            // names are shown in full.
            appCompatEditText.setText(file2.isDirectory() ? file2.getName() : FileExtensions.removeExtension(file2.getName()));
            linearLayout3.setOnClickListener(new PptDismissClickListener4(pptFragment, bottomSheetDialog2));
            // The confirm listener gets the file, the field and the sheet, so it can read the new
            // name and close the sheet itself.
            linearLayout4.setOnClickListener(new PptRenameConfirmListener(pptFragment, file2, appCompatEditText, bottomSheetDialog2));
            bottomSheetDialog2.show();
        } else if (itemId == R.id.menu_share) {
            pptFragment.shareSelected();
        }
        // Returning false leaves the click marked as not consumed by this listener.
        return false;
    }
}
