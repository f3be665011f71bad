/*
 * Prepares the delete of the selected albums. It refills the static AlbumsFragment.selectedItems
 * with every media item of each selected album, and removes any album that isFolderExcluded
 * reports from the saved pins. It then opens the delete confirmation sheet on the UI thread, where
 * Cancel goes to SheetDismissListener and OK goes to DeleteClickListener.
 */
package app.gallery2;

import app.core.PreferenceStore;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.gallery.action.DialogHelpers;
import dialogs.DialogHelper;

import java.util.ArrayList;
import java.util.Objects;

public class RemoveSelectedAlbumTask implements Runnable {
    public final ImagePickerBridge bridge;

    public RemoveSelectedAlbumTask(ImagePickerBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        ((ArrayList) AlbumsFragment.selectedItems).clear();
        ArrayList arrayList = this.bridge.owner.albumAdapter.selectedAlbums;
        for (int i = 0; i < arrayList.size(); i++) {
            if (this.bridge.owner.isFolderExcluded((String) arrayList.get(i))) {
                // The pins are read and saved again for each such album, so each removal builds on
                // the previous save.
                ArrayList pins = PreferenceStore.getPins(this.bridge.owner.getActivity());
                pins.remove(arrayList.get(i));
                PreferenceStore.savePins(this.bridge.owner.getActivity(), pins);
            }
            ((ArrayList) AlbumsFragment.selectedItems).addAll(AlbumsFragment.filteredAlbumMap.get(arrayList.get(i)));
        }
        // The sheet is built inside runOnUiThread, so the task can be run from a worker thread.
        this.bridge.owner.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlbumsFragment albumsFragment = RemoveSelectedAlbumTask.this.bridge.owner;
                Objects.requireNonNull(albumsFragment);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(albumsFragment.getActivity(), R.style.WideDialog);
                DialogHelpers.showDialogAndFindView(0, DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_delete, true), bottomSheetDialog, 17, R.id.btn_cancel).setOnClickListener(new SheetDismissListener(albumsFragment, bottomSheetDialog));
                bottomSheetDialog.findViewById(R.id.btn_ok).setOnClickListener(new DeleteClickListener(albumsFragment, bottomSheetDialog));
            }
        });
    }
}
