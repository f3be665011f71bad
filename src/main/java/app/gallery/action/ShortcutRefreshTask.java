/*
 * Refreshes the shortcut screen by running setupRecycler and then loadFolders, in that order;
 * GalleryLoadTask posts it after loading.
 */
package app.gallery.action;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;

public class ShortcutRefreshTask implements Runnable {
    public final ActShortcut shortcut;

    public ShortcutRefreshTask(ActShortcut shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public void run() {
        shortcut.setupRecycler();
        shortcut.loadFolders();
    }
}
