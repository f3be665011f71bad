/*
 * Moves each selected file into the panel's destPath on a background thread, records the results
 * in movedFiles and newNames, then hands back to the UI thread through FinishDelayedTask. Only
 * moves for which FileUtils.moveFile returns true are recorded; a move that throws is logged and
 * the loop continues.
 */
package app.album.dialog;

import android.app.Activity;

import com.mirorel.myfileassistant.R;

import java.io.File;

import app.core.FileUtils;

public class TransferWorker implements Runnable {
    public final FileTransferPanel owner;

    public TransferWorker(FileTransferPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.owner.selectedFiles.size(); i++) {
            File selectedFile = this.owner.selectedFiles.get(i);
            File root = new File(this.owner.destPath);
            try {
                File sourceFile;
                if (selectedFile.isDirectory()) {
                    // Directories keep their name with no clash check, and newNames gets the new
                    // path rather than the original one.
                    sourceFile = new File(root.getPath() + File.separator + selectedFile.getName());
                    if (FileUtils.moveFile(selectedFile, sourceFile, this.owner.context)) {
                        this.owner.movedFiles.add(sourceFile);
                        this.owner.newNames.add(sourceFile.getPath());
                    }
                } else {
                    sourceFile = new File(root.getPath() + File.separator + selectedFile.getName());
                    // sourceFile holds the target path. If a file of that name already exists, the
                    // moved file gets the underScore string and the current milliseconds before
                    // its extension: "a.png" becomes "a", then that suffix, then the dot string
                    // and "png".
                    if (sourceFile.exists()) {
                        String fileName = selectedFile.getName();
                        int dotIndex = fileName.lastIndexOf('.');
                        String baseName = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
                        String extension = dotIndex >= 0 ? this.owner.activity.getString(R.string.dot)
                         + fileName.substring(dotIndex + 1) : "";
                        File destinationFile = new File(root.getPath() + File.separator
                         + baseName + this.owner.activity.getString(R.string.underScore)
                         + System.currentTimeMillis() + extension);

                        if (FileUtils.moveFile(selectedFile, destinationFile, this.owner.context)) {
                            this.owner.movedFiles.add(destinationFile);
                            // For plain files, newNames records the original path.
                            this.owner.newNames.add(selectedFile.getPath());
                        }
                    } else {
                        boolean isMoved = FileUtils.moveFile(selectedFile, sourceFile, this.owner.context);
                        if (isMoved) {
                            this.owner.movedFiles.add(sourceFile);
                            this.owner.newNames.add(selectedFile.getPath());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((Activity) this.owner.context).runOnUiThread(new FinishDelayedTask(this.owner));
    }
}
