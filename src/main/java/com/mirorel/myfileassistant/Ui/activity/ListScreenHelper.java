package com.mirorel.myfileassistant.Ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.mirorel.myfileassistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.core.FileUtils;
import app.core.SharedFileLists;
import app.gallery.action.TimeHelpers;
import format.NumberPadder;
import storage.PathBuilder;

/**
 * What the APK, archive and audio lists share: the app's folders, the progress dialog, the bottom-bar
 * options, sharing, the staging folder of a compress and the hand-over to StorageActivity for copy and
 * move.
 */
public final class ListScreenHelper {

    private ListScreenHelper() {
    }

    /** The folder of this name in the app's folder on shared storage, made when missing. */
    public static File appFolder(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        PathBuilder.appendRoot(sb);
        File folder = new File(sb + File.separator + context.getString(R.string.app_name) + File.separator + name);
        // mkdirs returns false when the folder already exists, so its result is not checked and
        // the File is returned either way.
        folder.mkdirs();
        return folder;
    }

    /** The screen's progress dialog: no title and not cancelable, closed by the finishing tasks. */
    public static ProgressDialog progressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        // Window features have to be requested before the dialog sets its content, which happens
        // when it is first shown.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** Shows the dialog with the message unless it is already showing. */
    public static void showProgress(ProgressDialog dialog, String message) {
        // A call while the dialog is showing keeps the old message.
        if (dialog != null && !dialog.isShowing()) {
            dialog.setMessage(message);
            dialog.show();
        }
    }

    /** Makes a bottom-bar option tappable in white, or greys it out and makes it ignore taps. */
    public static void setOption(Context context, boolean enabled, LinearLayout layout, ImageView icon, TextView label) {
        int color = ContextCompat.getColor(context, enabled ? R.color.white : R.color.invisible_color);
        layout.setClickable(enabled);
        layout.setEnabled(enabled);
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        label.setTextColor(color);
    }

    /** Shares the files as content URIs of the app's FileProvider through the chooser. */
    public static void share(Activity activity, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths, so one such path stops the whole share.
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + activity.getString(R.string.tag_provider), new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(activity.getString(R.string.allType));
        // The read grant lets the receiving app open the content URIs; without it the targets
        // cannot read them.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /**
     * Hands the existing files to StorageActivity through SharedFileLists, where the user picks the
     * folder to copy (or move) them into.
     */
    public static void copyOrMove(final Activity activity, List<String> paths, boolean copy, boolean onSdCard) {
        // These statics are the only channel to StorageActivity, so they are set before it starts,
        // and each call replaces them. isLoading carries onSdCard and pendingRefresh carries copy.
        SharedFileLists.isLoading = onSdCard;
        SharedFileLists.pendingRefresh = copy;
        SharedFileLists.tempFiles = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Paths that no longer exist are dropped without notice; an empty list still opens
            // StorageActivity.
            if (file.exists()) {
                SharedFileLists.tempFiles.add(file);
            }
        }
        // StorageActivity starts only from onAdClosed, so it opens only after the ad callback
        // runs.
        AdManager.showDialogInterstitial(activity, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(activity, StorageActivity.class);
                intent.putExtra(activity.getString(R.string.type_tag), activity.getString(R.string.copy_move));
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Copies the files into a folder named zipName in the app's Zip folder, so that several files go
     * into one archive; the caller zips that folder and the finishing task deletes it.
     */
    public static File stage(Context context, List<String> paths, String zipName) {
        File folder = new File(appFolder(context, context.getString(R.string.tag_zip1)), zipName);
        folder.mkdirs();
        // Paths that share a file name map to the same target inside the staging folder.
        for (String path : paths) {
            File file = new File(path);
            FileUtils.copyFile(file, new File(folder, file.getName()), context);
        }
        return folder;
    }

    /** Milliseconds as mm:ss, or hh:mm:ss from one hour up, each part two digits. */
    public static String formatDuration(Context context, int millis) {
        // Hours are not taken modulo 24, so 90,000,000 ms shows 25 hours; from 100 hours up the
        // hour part has three digits.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        // For 3,725,000 ms: toHours gives 1, and toMinutes gives 62, which % 60 makes 2.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeHelpers.remainingSeconds(TimeUnit.MILLISECONDS, millis, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millis));
        String text = (minutes < 10 ? NumberPadder.pad("0", minutes) : String.valueOf(minutes)) + context.getString(R.string.two_dot)
                + (seconds < 10 ? NumberPadder.pad("0", seconds) : String.valueOf(seconds));
        return hours == 0 ? text : (hours < 10 ? NumberPadder.pad("0", hours) : String.valueOf(hours)) + context.getString(R.string.two_dot) + text;
    }
}
