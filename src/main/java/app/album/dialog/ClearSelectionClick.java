/*
 * Cancels a pending transfer by emptying the shared tempFiles list and the panel's selection, then
 * hiding the panel.
 */
package app.album.dialog;

import android.view.View;

import java.util.ArrayList;

import app.core.SharedFileLists;

public class ClearSelectionClick implements View.OnClickListener {
    public final FileTransferPanel owner;

    public ClearSelectionClick(FileTransferPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Both lists are emptied because CollectionLoadTask reseeds selectedFiles from tempFiles.
        SharedFileLists.tempFiles = new ArrayList<>();
        this.owner.selectedFiles = new ArrayList<>();
        this.owner.hideSheet();
    }
}
