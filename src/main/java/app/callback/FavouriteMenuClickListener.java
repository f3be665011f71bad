/*
 * Handles the popup menu of FavouriteActivity for the entry at selectedPosition in favouriteList.
 * Details opens a bottom sheet showing size and date and, for images or videos, resolution and
 * duration; share hands off to the activity; rename calls prepareRename and opens a rename sheet
 * whose buttons are wired to FavouriteRenameCancelListener and FavouriteRenameListener2. The
 * handler returns false whichever item was chosen.
 */
package app.callback;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import views.ViewInflater;
import files.FileExtensions;
import app.format.FileDateFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class FavouriteMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FavouriteActivity activity;

    public FavouriteMenuClickListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FavouriteActivity fa = activity;

        int id = item.getItemId();

        if (id == R.id.menu_details) {
            BottomSheetDialog dialog = new BottomSheetDialog(fa, R.style.WideDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_details);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Gravity 17 is Gravity.CENTER, so the sheet's window is centred.
            dialog.getWindow().setGravity(17);

            // The entry is looked up when the item is clicked, so selectedPosition must index into
            // favouriteList or get throws.
            File file = new File(fa.favouriteList.get(fa.selectedPosition).path);
            TextView title = dialog.findViewById(R.id.txt_title);
            TextView format = dialog.findViewById(R.id.txt_format);
            TextView time = dialog.findViewById(R.id.txt_time);
            TextView resolution = dialog.findViewById(R.id.txt_resolution);
            TextView fileSize = dialog.findViewById(R.id.txt_file_size);
            TextView duration = dialog.findViewById(R.id.txt_duration);
            TextView path = dialog.findViewById(R.id.txt_path);
            LinearLayout loutDuration = dialog.findViewById(R.id.lout_duration);
            LinearLayout loutResolution = dialog.findViewById(R.id.lout_resolution);
            // 8 is View.GONE: both optional rows start hidden and only the image or video branches
            // below can show them.
            loutResolution.setVisibility(8);
            loutDuration.setVisibility(8);
            TextView okBtn = dialog.findViewById(R.id.btn_ok);

            // For a file that no longer exists the text views keep their layout defaults and only
            // the OK button is wired.
            if (file.exists()) {
                // bindFileInfo gets the title, path and format views and returns a type string
                // that picks the metadata branch below; null hides both rows.
                String type = ViewInflater.bindFileInfo(file, title, path, format);
                fileSize.setText(Formatter.formatShortFileSize(fa, file.length()));
                // A true result from bindDate ends here with both rows hidden and no media read;
                // only false leads to the image and video checks.
                if (FileDateFormatter.bindDate(file, new SimpleDateFormat(fa.getResources().getString(R.string.key_date_formate7)), time)) {
                    loutResolution.setVisibility(8);
                    loutDuration.setVisibility(8);
                } else {
                    // The type is matched by substring against the localised tag_image and
                    // tag_video strings, checking image first.
                    if (type == null || !type.contains(fa.getString(R.string.tag_image))) {
                        if (type == null || !type.contains(fa.getString(R.string.tag_video))) {
                            loutResolution.setVisibility(8);
                            loutDuration.setVisibility(8);
                        } else {
                            try {
                                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                                metaRetriever.setDataSource(file.getPath());
                                // requireNonNull turns a missing height or width into an
                                // exception, which the catch below handles by hiding both rows.
                                String height = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                Objects.requireNonNull(height);
                                int videoHeight = Integer.parseInt(height);
                                String widht = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                Objects.requireNonNull(widht);
                                int videoWidht = Integer.parseInt(widht);
                                String time1 = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                // The duration string is parsed as a long and cast to int for the
                                // activity's formatDuration.
                                duration.setText(fa.formatDuration((int) Long.parseLong(time1)));
                                // Width comes first with a capital X, e.g. width 1920 and height
                                // 1080 give "1920X1080"; the image branch uses " x " instead.
                                resolution.setText(videoWidht + "X" + videoHeight);
                                loutResolution.setVisibility(View.VISIBLE);
                                loutDuration.setVisibility(View.VISIBLE);
                                metaRetriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                                loutResolution.setVisibility(8);
                                loutDuration.setVisibility(8);
                            }
                        }
                    } else {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds makes decodeFile read only the dimensions into
                            // outWidth and outHeight without keeping a bitmap.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            int imageHeight = options.outHeight;
                            int imageWidht = options.outWidth;
                            resolution.setText(imageWidht + " x " + imageHeight);
                            loutResolution.setVisibility(View.VISIBLE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            loutResolution.setVisibility(8);
                        }
                    }
                }
            }
            okBtn.setOnClickListener(new FavouriteDetailsDismissListener(fa, dialog));
            dialog.show();
        } else if (id == R.id.menu_share) {
            fa.shareFile();
        } else if (id == R.id.menu_rename) {
            fa.prepareRename();
            final File file = new File(fa.favouriteList.get(fa.selectedPosition).path);
            BottomSheetDialog dialog = new BottomSheetDialog(fa, R.style.WideDialog1);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_rename);
            dialog.setCanceledOnTouchOutside(true);
            // configureDialog is handed 0, the window, the dialog, gravity 17 and the edit-text
            // id; its result is cast, so it must be an AppCompatEditText.
            final AppCompatEditText newName = (AppCompatEditText) DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.edt_file_name);
            final LinearLayout btnCancel = dialog.findViewById(R.id.btn_cancel);
            final LinearLayout btnRename = dialog.findViewById(R.id.btn_ok);

            String name = file.getName();
            // Folders are offered their full name; files are offered the name after
            // FileExtensions.removeExtension.
            if (file.isDirectory()) {
                newName.setText(file.getName());
            } else {
                newName.setText(FileExtensions.removeExtension(file.getName()));
            }

            btnCancel.setOnClickListener(new FavouriteRenameCancelListener(fa, dialog));
            // The rename listener keeps the original File and the edit text, so the typed name is
            // read only when the button is pressed.
            btnRename.setOnClickListener(new FavouriteRenameListener2(fa, file, newName, dialog));
            dialog.show();
        }

        return false;
    }
}
