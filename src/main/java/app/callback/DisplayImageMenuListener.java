/*
 * Handles the image viewer's popup menu by dispatching on the clicked item's id to the activity,
 * to system screens or to dialogs. Cast opens a system settings screen, slideshow waits for an
 * interstitial through AdManager, copy and move share one activity call, delete is left to the
 * activity, details fills a bottom sheet from the file shown in the ViewPager, and wallpaper
 * decodes that same file into the WallpaperManager. The details and wallpaper branches both find
 * their file by indexing the static DisplayImageActivity.imageList with the pager's current item,
 * so the list and the pager must stay in step.
 */
package app.callback;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.core.SharedFileLists;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import files.FileExtensions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * DisplayImageActivity popup menu item click listener: cast, slideshow,
 * copy/move, delete, details dialog and set as wallpaper.
 */
public class DisplayImageMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Activity whose pager, image list and copy, move and delete methods the branches rely on.
     */
    public final DisplayImageActivity activity;

    public DisplayImageMenuListener(DisplayImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every branch, including unknown ids, returns false whether or not it acted.
        switch (menuItem.getItemId()) {
            case R.id.menuCast:
                try {
                    // Tries the Wi-Fi display settings screen first; when no activity answers that
                    // action the catch falls back to the cast settings screen, and if that also
                    // throws, a Toast tells the user the device is not supported.
                    activity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                    return false;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    try {
                        activity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                        return false;
                    } catch (Exception castError) {
                        Toast.makeText(activity, "Device not supported", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }

            case R.id.menuSlideshow:
                // The slideshow starts only from SlideShowLauncher.onAdClosed, which AdManager
                // calls after its interstitial flow, so the pager position is read at that moment
                // rather than now.
                AdManager.showDialogInterstitial(activity, new SlideShowLauncher(activity));
                return false;

            case R.id.menu_copy:
                // Copy and move both call copyMoveImage; the only difference made here is this
                // shared flag, true for copy and false for move, so it must be set before the
                // call.
                SharedFileLists.pendingRefresh = true;
                activity.copyMoveImage();
                return false;

            case R.id.menu_delete:
                activity.deleteImage();
                return false;

            case R.id.menu_details: {
                // Bottom sheet built on the shared details layout; below, the duration row's
                // visibility is set unconditionally, while the resolution row's is set only by the
                // bounds decode.
                final BottomSheetDialog detailsDialog = new BottomSheetDialog(activity, R.style.WideDialog);
                detailsDialog.requestWindowFeature(1);
                detailsDialog.setCancelable(true);
                detailsDialog.setContentView(R.layout.dialog_details);
                detailsDialog.setCanceledOnTouchOutside(true);
                detailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                detailsDialog.getWindow().setGravity(17);

                // Resolves the shown image's path from the static list by pager index; an index
                // outside the list throws here, before the dialog appears.
                File detailFile = new File(DisplayImageActivity.imageList.get(activity.viewPager.getCurrentItem()).path);
                TextView txtTitle = (TextView) detailsDialog.findViewById(R.id.txt_title);
                TextView txtFormat = (TextView) detailsDialog.findViewById(R.id.txt_format);
                TextView txtTime = (TextView) detailsDialog.findViewById(R.id.txt_time);
                TextView txtResolution = (TextView) detailsDialog.findViewById(R.id.txt_resolution);
                TextView txtFileSize = (TextView) detailsDialog.findViewById(R.id.txt_file_size);
                TextView txtDuration = (TextView) detailsDialog.findViewById(R.id.txt_duration);
                TextView txtPath = (TextView) detailsDialog.findViewById(R.id.txt_path);
                LinearLayout loutResolution = (LinearLayout) detailsDialog.findViewById(R.id.lout_resolution);
                LinearLayout loutDuration = (LinearLayout) detailsDialog.findViewById(R.id.lout_duration);
                loutDuration.setVisibility(8);
                TextView btnOk = (TextView) detailsDialog.findViewById(R.id.btn_ok);

                // When the file is missing the dialog still opens with the layout's own texts,
                // since only this block writes the fields.
                if (detailFile.exists()) {
                    txtTitle.setText(detailFile.getName());
                    txtPath.setText(detailFile.getPath());
                    txtFormat.setText(FileExtensions.getMimeType(detailFile.getPath()));
                    txtFileSize.setText(Formatter.formatShortFileSize(activity, detailFile.length()));
                    // The date pattern comes from a string resource, and format receives the
                    // lastModified millisecond value as a Number.
                    txtTime.setText(new SimpleDateFormat(activity.getResources().getString(R.string.key_date_formate7))
                            .format(detailFile.lastModified()));

                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Bounds-only decoding fills outWidth and outHeight without loading
                        // pixels, so a 4000 by 3000 photo yields the text "4000 x 3000" cheaply.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(detailFile.getAbsolutePath(), options);
                        txtResolution.setText(options.outWidth + " x " + options.outHeight);
                        loutResolution.setVisibility(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loutResolution.setVisibility(8);
                    }
                }

                // The OK listener is given the dialog so it can act on it when tapped.
                btnOk.setOnClickListener(new DetailsOkListener(activity, detailsDialog));
                detailsDialog.show();
                return false;
            }

            case R.id.menu_move:
                SharedFileLists.pendingRefresh = false;
                activity.copyMoveImage();
                return false;

            case R.id.menu_set_as_wallpaper:
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                try {
                    BitmapFactory.Options wallpaperOptions = new BitmapFactory.Options();
                    // Unlike the details branch, the whole bitmap is decoded here because
                    // setBitmap needs the pixels.
                    wallpaperOptions.inMutable = true;
                    Bitmap bmp = BitmapFactory.decodeFile(
                            DisplayImageActivity.imageList.get(activity.viewPager.getCurrentItem()).path, wallpaperOptions);
                    String message;
                    // A null bitmap, from an unreadable or non-image file, produces the error
                    // message and leaves the wallpaper unchanged.
                    if (bmp == null) {
                        message = activity.getString(R.string.error_msg_1);
                    } else {
                        wallpaperManager.setBitmap(bmp);
                        message = activity.getString(R.string.wallpaper_sucess_msg);
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getString(R.string.error_msg_1), Toast.LENGTH_SHORT).show();
                }
                return false;

            default:
                return false;
        }
    }
}
