/*
 * Handles the popup menu for the selected document in AllDocumentFragment. It takes the item at
 * fragment.selectedPosition in fileList. "Details" builds a centered bottom sheet showing name,
 * path, format, size and date, and for images or videos also the resolution and duration. "Rename"
 * opens an edit dialog whose OK button is wired to RenameClickListener2. "Share" hands off to the
 * fragment. Each dialog is built, filled and wired to its button listeners before show() is
 * called.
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

import app.callback.DialogUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dialogs.DialogHelper;
import files.FileExtensions;
import app.format.FileDateFormatter;
import views.ViewInflater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class AllDocumentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AllDocumentFragment fragment;

    public AllDocumentMenuListener(AllDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // requireNonNull throws a NullPointerException straight away if the listener was built
        // without a fragment.
        AllDocumentFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        int itemId = menuItem.getItemId();
        // The details branch reads the file from the fragment's current selection, so
        // selectedPosition must be a valid index into fileList.
        if (itemId == R.id.menu_details) {
            BottomSheetDialog detailsDialog = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // around the sheet content.
            DialogHelper.setupDialog(detailsDialog, 1, true, R.layout.dialog_details, true).setBackgroundDrawable(new ColorDrawable(0));
            // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16), so the sheet sits
            // in the middle of the window.
            detailsDialog.getWindow().setGravity(17);
            File file = new File(fragment.fileList.get(fragment.selectedPosition).path);
            TextView textView = (TextView) detailsDialog.findViewById(R.id.txt_title);
            TextView textView2 = (TextView) detailsDialog.findViewById(R.id.txt_format);
            TextView textView3 = (TextView) detailsDialog.findViewById(R.id.txt_time);
            TextView textView4 = (TextView) detailsDialog.findViewById(R.id.txt_resolution);
            TextView textView5 = (TextView) detailsDialog.findViewById(R.id.txt_file_size);
            TextView textView6 = (TextView) detailsDialog.findViewById(R.id.txt_duration);
            TextView textView7 = (TextView) detailsDialog.findViewById(R.id.txt_path);
            LinearLayout linearLayout = (LinearLayout) detailsDialog.findViewById(R.id.lout_duration);
            LinearLayout linearLayout2 = (LinearLayout) detailsDialog.findViewById(R.id.lout_resolution);
            // 8 is View.GONE. The resolution and duration rows start hidden and are shown (0,
            // View.VISIBLE) only after their metadata is read successfully.
            linearLayout2.setVisibility(8);
            linearLayout.setVisibility(8);
            TextView textView8 = (TextView) detailsDialog.findViewById(R.id.btn_ok);
            // For a missing file the text views keep their layout defaults, but the OK button is
            // still wired and the dialog is still shown.
            if (file.exists()) {
                // The returned type string is tested below against the image and video tags to
                // decide which extra metadata to read. It may be null, which skips both.
                String fileType = ViewInflater.bindFileInfo(file, textView, textView7, textView2);
                textView5.setText(Formatter.formatShortFileSize(fragment.getActivity(), file.length()));
                // Image and video metadata are tried only when bindDate returns false. A true
                // result takes the else branch, which keeps both optional rows hidden.
                if (!FileDateFormatter.bindDate(file, new SimpleDateFormat(fragment.getResources().getString(R.string.key_date_formate7)), textView3)) {
                    if (fileType != null && fileType.contains(fragment.getString(R.string.tag_image))) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight
                            // without allocating pixels. For example, a 4000x3000 photo shows
                            // "4000 x 3000".
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            int i2 = options.outHeight;
                            textView4.setText(options.outWidth + " x " + i2);
                            linearLayout2.setVisibility(0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            linearLayout2.setVisibility(8);
                        }
                    }
                    if (fileType != null && fileType.contains(fragment.getString(R.string.tag_video))) {
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            mediaMetadataRetriever.setDataSource(file.getPath());
                            // MediaMetadataRetriever key 19 is video height, 18 is video width and
                            // 9 is duration in milliseconds. A 1280x720 clip therefore shows
                            // "1280X720".
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(19);
                            // A missing value throws here. The catch below turns any such failure
                            // into both rows being hidden rather than showing partial data.
                            Objects.requireNonNull(extractMetadata);
                            int parseInt = Integer.parseInt(extractMetadata);
                            String extractMetadata2 = mediaMetadataRetriever.extractMetadata(18);
                            Objects.requireNonNull(extractMetadata2);
                            int parseInt2 = Integer.parseInt(extractMetadata2);
                            // The duration string is parsed as a long and then narrowed to int
                            // before formatDuration formats it.
                            textView6.setText(fragment.formatDuration((int) Long.parseLong(mediaMetadataRetriever.extractMetadata(9))));
                            textView4.setText(parseInt2 + "X" + parseInt);
                            linearLayout2.setVisibility(0);
                            linearLayout.setVisibility(0);
                            mediaMetadataRetriever.release();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            linearLayout2.setVisibility(8);
                            linearLayout.setVisibility(8);
                        }
                    }
                } else {
                    linearLayout2.setVisibility(8);
                    linearLayout.setVisibility(8);
                }
            }
            // The OK button dismisses the details sheet and does nothing else.
            textView8.setOnClickListener(new AllDocumentDismissClickListener(fragment, detailsDialog));
            detailsDialog.show();
        } else if (itemId == R.id.menu_rename) {
            fragment.clearSelection();
            File file2 = new File(fragment.fileList.get(fragment.selectedPosition).path);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog1);
            // The rename layout is set up first. configureDialog then returns the edt_file_name
            // field that holds the proposed name.
            AppCompatEditText appCompatEditText = (AppCompatEditText) DialogUtils.configureDialog(0,
                    DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_rename, true), bottomSheetDialog, 17, R.id.edt_file_name);
            LinearLayout linearLayout3 = (LinearLayout) bottomSheetDialog.findViewById(R.id.btn_cancel);
            LinearLayout linearLayout4 = (LinearLayout) bottomSheetDialog.findViewById(R.id.btn_ok);
            file2.getName();
            // Directories show their full name, while files are passed through
            // FileExtensions.removeExtension first.
            appCompatEditText.setText(file2.isDirectory() ? file2.getName() : FileExtensions.removeExtension(file2.getName()));
            // Cancel only closes the sheet. OK hands the file, the edited text and the sheet to
            // RenameClickListener2, which carries out the rename.
            linearLayout3.setOnClickListener(new AllDocDismissClickListener(fragment, bottomSheetDialog));
            linearLayout4.setOnClickListener(new RenameClickListener2(fragment, file2, appCompatEditText, bottomSheetDialog));
            bottomSheetDialog.show();
        } else if (itemId == R.id.menu_share) {
            fragment.shareFile();
        }
        // Returning false reports the menu click as not consumed to PopupMenu, even after a branch
        // has handled it.
        return false;
    }
}
