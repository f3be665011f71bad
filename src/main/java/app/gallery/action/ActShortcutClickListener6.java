/*
 * Forwards each click, with the clicked view, to the ActShortcut activity's
 * _lambda$onClick$6$ActShortcut method, using the activity stored at construction.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;

public class ActShortcutClickListener6 implements View.OnClickListener {

    public final ActShortcut activity;

    public ActShortcutClickListener6(ActShortcut shortcut) {
        this.activity = shortcut;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$onClick$6$ActShortcut(view);
    }
}
