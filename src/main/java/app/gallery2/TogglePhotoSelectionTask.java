/*
 * Flips the pinned state of each selected album in the saved pins, removing those that
 * isFolderExcluded reports and adding the rest, then reloads the albums once.
 */
package app.gallery2;

import app.core.PreferenceStore;

import java.util.ArrayList;

public class TogglePhotoSelectionTask implements Runnable {
    public final ImagePickerBridge bridge;

    public TogglePhotoSelectionTask(ImagePickerBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.bridge.owner.albumAdapter.selectedAlbums;
        for (int i = 0; i < arrayList.size(); i++) {
            ArrayList pins;
            if (this.bridge.owner.isFolderExcluded((String) arrayList.get(i))) {
                pins = PreferenceStore.getPins(this.bridge.owner.getActivity());
                pins.remove(arrayList.get(i));
            } else {
                pins = PreferenceStore.getPins(this.bridge.owner.getActivity());
                pins.add((String) arrayList.get(i));
            }
            PreferenceStore.savePins(this.bridge.owner.getActivity(), pins);
            // loadAlbums runs only after the last album's pins are saved. With no selected albums
            // the loop never runs and nothing is reloaded.
            if (i == arrayList.size() - 1) {
                this.bridge.owner.loadAlbums();
            }
        }
    }
}
