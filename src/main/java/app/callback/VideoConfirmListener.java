/*
 * Click handler for the rename confirmation on the video screen. It dismisses both dialogs, then
 * renames the stored file to the stored name.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

import java.io.File;

public class VideoConfirmListener implements View.OnClickListener {
    public final VideoActivity activity;
    public final Dialog dismissDialog;
    public final Dialog confirmDialog;
    public final File file;
    public final String name;

    public VideoConfirmListener(VideoActivity activity, Dialog dismissDialog,
                                Dialog confirmDialog, File file, String name) {
        this.activity = activity;
        this.dismissDialog = dismissDialog;
        this.confirmDialog = confirmDialog;
        this.file = file;
        this.name = name;
    }

    @Override
    public final void onClick(View v) {
        // The dialogs are closed before renameFile, so neither is still showing while the rename
        // runs.
        dismissDialog.dismiss();
        confirmDialog.dismiss();
        activity.renameFile(file, name);
    }
}
