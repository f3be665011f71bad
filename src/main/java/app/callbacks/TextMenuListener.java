/*
 * Handles the overflow menu for an item in TextFragment's list. The details entry fills a centered
 * bottom sheet with the file's name, path, format, size and date, plus resolution and duration
 * rows for images and videos. The rename entry opens a sheet prefilled with the current name and
 * wires its cancel and OK buttons. The share entry calls shareSelected. Both sheets use the item
 * at the fragment's selectedIndex.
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
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;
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

public class TextMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TextFragment textFragment;

    public TextMenuListener(TextFragment textFragment) {
        this.textFragment = textFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TextFragment fragment = this.textFragment;
        Objects.requireNonNull(fragment);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_details) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog);
            // The window background becomes fully transparent through ColorDrawable(0), and
            // gravity 17, Gravity.CENTER, centers the sheet.
            Window inflate = DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_details, true);
            inflate.setBackgroundDrawable(new ColorDrawable(0));
            bottomSheetDialog.getWindow().setGravity(17);
            // A selectedIndex outside items makes get throw IndexOutOfBoundsException before
            // anything is shown.
            File file = new File(fragment.items.get(fragment.selectedIndex).path);
            TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
            TextView textView2 = (TextView) bottomSheetDialog.findViewById(R.id.txt_format);
            TextView textView3 = (TextView) bottomSheetDialog.findViewById(R.id.txt_time);
            TextView textView4 = (TextView) bottomSheetDialog.findViewById(R.id.txt_resolution);
            TextView textView5 = (TextView) bottomSheetDialog.findViewById(R.id.txt_file_size);
            TextView textView6 = (TextView) bottomSheetDialog.findViewById(R.id.txt_duration);
            TextView textView7 = (TextView) bottomSheetDialog.findViewById(R.id.txt_path);
            LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(R.id.lout_duration);
            LinearLayout linearLayout2 = (LinearLayout) bottomSheetDialog.findViewById(R.id.lout_resolution);
            // 8 is View.GONE and 0 below is View.VISIBLE. Both media rows start hidden and appear
            // only after their data is read.
            linearLayout2.setVisibility(8);
            linearLayout.setVisibility(8);
            TextView textView8 = (TextView) bottomSheetDialog.findViewById(R.id.btn_ok);
            // If the file no longer exists, no field is filled and the sheet opens with both media
            // rows hidden.
            if (file.exists()) {
                // The string returned after filling title, path and format is what the image and
                // video tag checks search. A null value skips both checks.
                String e = ViewInflater.bindFileInfo(file, textView, textView7, textView2);
                textView5.setText(Formatter.formatShortFileSize(fragment.getActivity(), file.length()));
                // A true result from bindDate keeps the media rows hidden. Only false leads on to
                // the media checks.
                if (FileDateFormatter.bindDate(file, new SimpleDateFormat(fragment.getResources().getString(R.string.key_date_formate7)), textView3)) {
                    linearLayout2.setVisibility(8);
                    linearLayout.setVisibility(8);
                } else {
                    if (e != null && e.contains(fragment.getString(R.string.tag_image))) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decoding with inJustDecodeBounds fills only outWidth and outHeight,
                            // without building a bitmap, giving text such as "4000 x 3000".
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            textView4.setText(options.outWidth + " x " + options.outHeight);
                            linearLayout2.setVisibility(0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            linearLayout2.setVisibility(8);
                        }
                    }
                    if (e != null && e.contains(fragment.getString(R.string.tag_video))) {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(file.getPath());
                            // 19 and 18 are the retriever's video height and width keys. A null
                            // value or a non-numeric string throws, and the catch hides both rows.
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(19);
                            Objects.requireNonNull(extractMetadata);
                            int parseInt = Integer.parseInt(extractMetadata);
                            String extractMetadata2 = mediaMetadataRetriever.extractMetadata(18);
                            Objects.requireNonNull(extractMetadata2);
                            int parseInt2 = Integer.parseInt(extractMetadata2);
                            TextView textView11 = textView6;
                            // 9 is the duration key, in milliseconds, cast to int for
                            // formatDuration. The resolution text puts width first with a capital
                            // X, e.g. "1920X1080".
                            textView11.setText(fragment.formatDuration((int) Long.parseLong(mediaMetadataRetriever.extractMetadata(9))));
                            textView4.setText(parseInt2 + "X" + parseInt);
                            linearLayout2.setVisibility(View.VISIBLE);
                            linearLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            linearLayout2.setVisibility(View.GONE);
                            linearLayout.setVisibility(View.GONE);
                        } finally {
                            // release is in finally, so the retriever is freed whether reading
                            // succeeded or threw. An error from release itself is only printed.
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                        }
                    }
                }
            }
            textView8.setOnClickListener(new TextDismissListener3(fragment, bottomSheetDialog));
            bottomSheetDialog.show();
        } else if (itemId == R.id.menu_rename) {
            // The selection is cleared before the item at selectedIndex is looked up, so the
            // lookup sees the index as clearSelection leaves it.
            fragment.clearSelection();
            File file2 = new File(fragment.items.get(fragment.selectedIndex).path);
            final BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog1);
            AppCompatEditText textView12 = (AppCompatEditText) DialogUtils.configureDialog(0, DialogHelper.setupDialog(bottomSheetDialog2, 1, true, R.layout.dialog_rename, true), bottomSheetDialog2, 17, R.id.edt_file_name);
            LinearLayout linearLayout3 = bottomSheetDialog2.findViewById(R.id.btn_cancel);
            LinearLayout linearLayout4 = bottomSheetDialog2.findViewById(R.id.btn_ok);
            file2.getName();
            // A file's name is shown without its extension and a directory's in full, so for a
            // file only the base name is edited.
            textView12.setText(file2.isDirectory() ? file2.getName() : FileExtensions.removeExtension(file2.getName()));

            // Cancel gets TextDismissListener4 with this sheet. OK also receives the file and the
            // name field through TextRenameClickListener.
            linearLayout3.setOnClickListener(new TextDismissListener4(fragment, bottomSheetDialog2));
            linearLayout4.setOnClickListener(new TextRenameClickListener(fragment, file2, textView12, bottomSheetDialog2));
            bottomSheetDialog2.show();
        } else if (itemId == R.id.menu_share) {
            fragment.shareSelected();
        }
        // Every branch, including an unknown id, returns false, so the click is not marked
        // consumed.
        return false;
    }
}
