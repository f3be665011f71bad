/*
 * Click listener that holds the shortcut screen and forwards every click, with its view, to the
 * screen's handler method.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;

public class ActShortcutClick implements View.OnClickListener {
    public final ActShortcut shortcut;

    public ActShortcutClick(ActShortcut shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public final void onClick(View view) {
        shortcut._lambda$onClick$8$ActShortcut(view);
    }
}
