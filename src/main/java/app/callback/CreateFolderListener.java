package app.callback;

import android.app.Dialog;
import android.view.View;


import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;

import java.io.File;
import java.util.Objects;

/**
 * Creates a folder with the given name in the extract folder, then extracts into it.
 */
public class CreateFolderListener implements View.OnClickListener {
    public final OpenZipFileActivity activity;
    public final Dialog dialog;
    public final String folderName;

    public CreateFolderListener(OpenZipFileActivity activity,
                                Dialog dialog,
                                String folderName) {
        this.activity = activity;
        this.dialog = dialog;
        this.folderName = folderName;
    }

    @Override
    public final void onClick(View view) {
        OpenZipFileActivity activity = this.activity;
        Dialog dialog = this.dialog;
        String name = this.folderName;
        Objects.requireNonNull(activity);
        // The dialog is closed first, so it is gone whatever happens with the folder.
        dialog.dismiss();
        String base = activity.extractPath;
        activity.pendingAction = 1;
        File file = new File(new StringBuilder(base).append(File.separator).append(name).toString());
        // If the name is taken, findAvailableFile supplies another File. This branch does not
        // create it, and the mkdir result is ignored.
        if (file.exists()) {
            file = activity.findAvailableFile(name, base);
        } else {
            file.mkdir();
        }
        // extractName takes the final name, which can differ from folderName after a clash.
        activity.extractName = file.getName();
        activity.refreshList();
    }
}
