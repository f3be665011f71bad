/*
 * Shows the soft keyboard for the naming sheet's activity via toggleSoftInput; because it is a
 * toggle, a keyboard that is already showing gets hidden instead.
 */
package app.album.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class ShowKeyboardTask2 implements Runnable {
    public final CollectionNameSheet owner;

    public ShowKeyboardTask2(CollectionNameSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) this.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
