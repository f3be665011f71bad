/*
 * Handles the popup menu of VideoPlayActivity for the video on the current pager page. Copy and
 * move both call copyOrMove and differ only in SharedFileLists.pendingRefresh. Delete and details
 * first pause playback if the adapter's video view is playing, then build a wide bottom sheet.
 * Delete hands the current index to TagWarnClickListener on OK. Details fills title, format, time,
 * size, resolution and path from the mediaList entry at the current index. Every branch returns
 * false.
 */
package app.callback;

import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.SharedFileLists;
import app.gallery.action.DialogHelpers;
import files.FileExtensions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoPlayActivity activity;

    public VideoMenuItemListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Objects.requireNonNull(this.activity);
        switch (menuItem.getItemId()) {
            case R.id.menu_copy:
                // pendingRefresh is true for copy; the move branch sets it false before the same
                // call.
                SharedFileLists.pendingRefresh = true;
                this.activity.copyOrMove();
                return false;
            case R.id.menu_delete:
                // pendingAction is set before the sheet appears, so it stays 1 even if the user
                // cancels.
                this.activity.pendingAction = 1;
                // The checks short-circuit: a null adapter or videoView skips the pause, and a
                // paused video is left alone.
                if (!(this.activity.adapter == null || this.activity.adapter.videoView == null || !this.activity.adapter.videoView.isPlaying())) {
                    this.activity.adapter.videoView.pause();
                }
                // The index is captured now, so OK acts on the item shown when the menu opened.
                int currentItem = this.activity.viewPager.getCurrentItem();
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.WideDialog);
                bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setContentView(R.layout.dialog_delete);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                // The view returned for btn_cancel just closes the sheet.
                DialogHelpers.showDialogAndFindView(0, bottomSheetDialog.getWindow(), bottomSheetDialog, Gravity.CENTER, R.id.btn_cancel).setOnClickListener(new VideoDismissListener2(this.activity, bottomSheetDialog));
                bottomSheetDialog.findViewById(R.id.btn_ok).setOnClickListener(new TagWarnClickListener(this.activity, bottomSheetDialog, currentItem));
                return false;
            case R.id.menu_details:
                if (!(this.activity.adapter == null || this.activity.adapter.videoView == null || !this.activity.adapter.videoView.isPlaying())) {
                    this.activity.adapter.videoView.pause();
                }
                BottomSheetDialog configureDialog = new BottomSheetDialog(this.activity, R.style.WideDialog);
                configureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                configureDialog.setCancelable(true);
                configureDialog.setContentView(R.layout.dialog_details);
                configureDialog.setCanceledOnTouchOutside(true);
                // The view returned for txt_format is cast to TextView; the other rows are looked
                // up directly.
                TextView textView = (TextView) DialogUtils.configureDialog(0, configureDialog.getWindow(), configureDialog, Gravity.CENTER, R.id.txt_format);
                TextView textView2 = configureDialog.findViewById(R.id.txt_time);
                TextView textView3 = configureDialog.findViewById(R.id.txt_resolution);
                TextView textView4 = configureDialog.findViewById(R.id.txt_file_size);
                TextView textView5 = configureDialog.findViewById(R.id.txt_duration);
                TextView textView6 = configureDialog.findViewById(R.id.txt_path);
                TextView textView7 = configureDialog.findViewById(R.id.btn_ok);
                ((TextView) configureDialog.findViewById(R.id.txt_title)).setText(this.activity.mediaList.get(this.activity.viewPager.getCurrentItem()).name);
                // When the file no longer exists, only the title and path are filled, and format,
                // time, size and resolution keep their layout text.
                File file = new File(this.activity.mediaList.get(this.activity.viewPager.getCurrentItem()).path);
                if (file.exists()) {
                    textView.setText(FileExtensions.getMimeType(this.activity.mediaList.get(this.activity.viewPager.getCurrentItem()).path));
                    textView4.setText(Formatter.formatShortFileSize(this.activity, file.length()));
                    // The date pattern comes from the key_date_formate7 string resource and uses
                    // the default locale.
                    textView2.setText(new SimpleDateFormat(this.activity.getResources().getString(R.string.key_date_formate7)).format(file.lastModified()));
                    // Duration is cleared rather than filled.
                    textView5.setText(null);
                    try {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(this.activity.mediaList.get(this.activity.viewPager.getCurrentItem()).path);
                        // Key 19 is METADATA_KEY_VIDEO_HEIGHT and key 18 is
                        // METADATA_KEY_VIDEO_WIDTH, so the text reads width X height, for example
                        // 1920X1080.
                        String extractMetadata = mediaMetadataRetriever.extractMetadata(19);
                        Objects.requireNonNull(extractMetadata);
                        // A non-numeric value throws NumberFormatException, which the catch also
                        // handles.
                        int intValue = Integer.parseInt(extractMetadata);
                        String extractMetadata2 = mediaMetadataRetriever.extractMetadata(18);
                        Objects.requireNonNull(extractMetadata2);
                        textView3.setText(Integer.parseInt(extractMetadata2) + "X" + intValue);
                        // A missing width or height ends in the catch below, which hides the row.
                        textView3.setVisibility(View.VISIBLE);
                        mediaMetadataRetriever.release();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        textView3.setVisibility(View.GONE);
                    }
                }
                // The path is shown whether or not the file exists.
                textView6.setText(this.activity.mediaList.get(this.activity.viewPager.getCurrentItem()).path);
                // OK closes the sheet through DismissClickListener3.
                textView7.setOnClickListener(new DismissClickListener3(this.activity, configureDialog));
                configureDialog.show();
                return false;
            case R.id.menu_move:
                SharedFileLists.pendingRefresh = false;
                this.activity.copyOrMove();
                return false;
            // Unhandled menu items are ignored.
            default:
                return false;
        }
    }
}
