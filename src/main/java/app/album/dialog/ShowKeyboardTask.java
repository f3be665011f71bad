/*
 * Runnable that asks the input method service to toggle the soft keyboard for the helper's
 * activity.
 */
package app.album.dialog;

import android.view.inputmethod.InputMethodManager;

public class ShowKeyboardTask implements Runnable {
    public final CreateAlbumHelper helper;

    public ShowKeyboardTask(CreateAlbumHelper albumHelper) {
        this.helper = albumHelper;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.helper.activity.getSystemService("input_method")).toggleSoftInput(2, 1);
    }
}
