/*
 * Handles the popup menu of the selected item in a WordFragment, found through items and
 * selectedIndex. The details entry fills a centered bottom sheet with name, path, format, size and
 * date, plus resolution and duration for images and videos; the rename entry opens a sheet
 * prefilled with the current name and hands the work to close and rename listeners; the share
 * entry calls shareSelected. Any other menu id does nothing.
 */
package app.callbacks;

import android.graphics.BitmapFactory;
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

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

import app.format.FileDateFormatter;
import dialogs.DialogHelper;
import files.FileExtensions;
import views.ViewInflater;
import app.callback.DialogUtils;

public class WordFileMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final WordFragment fragment;

    public WordFileMenuListener(WordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        WordFragment wordFragment = fragment;
        int itemId = item.getItemId();

        if (itemId == R.id.menu_details) {
            final BottomSheetDialog dialog1 = new BottomSheetDialog(wordFragment.getContext(), R.style.WideDialog);
            Window windowWrapper = DialogHelper.setupDialog(dialog1, 1, true, R.layout.dialog_details, true);
            // ColorDrawable(0) gives the dialog window a transparent background.
            windowWrapper.setBackgroundDrawable(new ColorDrawable(0));
            dialog1.getWindow().setGravity(Gravity.CENTER);
            // selectedIndex must point inside items, otherwise get throws.
            File file = new File(wordFragment.items.get(wordFragment.selectedIndex).path);

            TextView txtTitle = dialog1.findViewById(R.id.txt_title);
            TextView txtFormat = dialog1.findViewById(R.id.txt_format);

            TextView txtTime = dialog1.findViewById(R.id.txt_time);
            TextView txtResolution = dialog1.findViewById(R.id.txt_resolution);

            TextView txtFileSize = dialog1.findViewById(R.id.txt_file_size);
            TextView txtDuration = dialog1.findViewById(R.id.txt_duration);
            TextView txtPath = dialog1.findViewById(R.id.txt_path);

            LinearLayout loutDuration = dialog1.findViewById(R.id.lout_duration);
            LinearLayout loutResolution = dialog1.findViewById(R.id.lout_resolution);


            // Both media rows start hidden and are shown only once their values have been read
            // successfully.
            loutResolution.setVisibility(View.GONE);
            loutDuration.setVisibility(View.GONE);

            TextView btnOK = dialog1.findViewById(R.id.btn_ok);
            // A missing file leaves every text view as the layout set it, but the sheet is still
            // shown with its OK button.
            if (file.exists()) {

                // bindFileInfo fills title, path and format and returns the type string used below
                // to choose image or video handling.
                String fileType = ViewInflater.bindFileInfo(file, txtTitle, txtPath, txtFormat);

                // Example: a length of 1536 bytes is shown in short form, roughly 1.5 kB, with
                // units and rounding chosen by the platform.
                txtFileSize.setText(Formatter.formatShortFileSize(wordFragment.getContext(), (long) file.length()));


                // Media details are read only when bindDate returns false; when it returns true
                // both rows stay hidden.
                if (!FileDateFormatter.bindDate(file, new SimpleDateFormat(wordFragment.getResources().getString(R.string.key_date_formate7)), txtTime)) {

                    if (fileType != null && fileType.contains(wordFragment.getString(R.string.tag_image))) {

                        try {
                            // read only the image bounds, not the pixels
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            // With only bounds requested, decodeFile fills outWidth and outHeight;
                            // e.g. a 1920 by 1080 photo shows "1920 x 1080".
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            int imageHeight = options.outHeight;
                            int imageWidth = options.outWidth;
                            txtResolution.setText(imageWidth + " x " + imageHeight);

                            loutResolution.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            e.printStackTrace();
                            loutResolution.setVisibility(View.GONE);

                        }
                    }

                    if (fileType != null && fileType.contains(wordFragment.getString(R.string.tag_video))) {


                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                            retriever.setDataSource(file.getPath());

                            // requireNonNull throws when the height or width key is missing, and
                            // parseInt or parseLong throw on malformed text; the catch below then
                            // hides both rows.
                            int videoHeight = Integer.parseInt(Objects.requireNonNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                            int videoWidth = Integer.parseInt(Objects.requireNonNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                            // The duration key holds milliseconds, narrowed to int before
                            // formatDuration turns it into text.
                            long time = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            int duration = (int) time;

                            txtDuration.setText(wordFragment.formatDuration(duration));
                            txtResolution.setText(videoWidth + "X" + videoHeight);

                            loutResolution.setVisibility(View.VISIBLE);
                            loutDuration.setVisibility(View.VISIBLE);
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                            loutResolution.setVisibility(View.GONE);
                            loutDuration.setVisibility(View.GONE);

                        }
                    }
                }
                else {

                    loutResolution.setVisibility(View.GONE);
                    loutDuration.setVisibility(View.GONE);

                }




            }
            // The OK button gets a WordSheetDismissListener built with this sheet.
            btnOK.setOnClickListener(new WordSheetDismissListener(wordFragment, dialog1));
            dialog1.show();
        } else if (itemId == R.id.menu_rename) {
            wordFragment.clearSelection();

            // The file is taken from items at selectedIndex after clearSelection has run, so the
            // index must still be valid at that point.
            File file = new File(wordFragment.items.get(wordFragment.selectedIndex).path);

            final BottomSheetDialog dialog = new BottomSheetDialog(wordFragment.getContext(), R.style.WideDialog1);
            Window windowWrapper = DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_rename, true);
            AppCompatEditText nameInput = (AppCompatEditText) DialogUtils.configureDialog(0, windowWrapper, dialog, Gravity.CENTER, R.id.edt_file_name);

            LinearLayout cancelButton = dialog.findViewById(R.id.btn_cancel);
            LinearLayout confirmButton = dialog.findViewById(R.id.btn_ok);

            file.getName();

            // Directories show their full name; files show the result of
            // FileExtensions.removeExtension on their name.
            nameInput.setText(file.isDirectory() ? file.getName() : FileExtensions.removeExtension(file.getName()));
            cancelButton.setOnClickListener(new WordSheetCloseListener(wordFragment, dialog));
            // The confirm listener receives the file, the input field and this sheet; the cancel
            // listener receives only the sheet.
            confirmButton.setOnClickListener(new WordRenameClickListener(wordFragment, file, nameInput, dialog));
            dialog.show();
        } else if (itemId == R.id.menu_share) {
            wordFragment.shareSelected();
        }
        // Returning false reports the click to the popup menu as not consumed.
        return false;
    }
}
