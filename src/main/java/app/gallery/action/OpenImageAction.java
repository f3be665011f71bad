/*
 * Ad callback that, once the ad closes, opens DisplayImageActivity from the shortcut screen and
 * passes the saved position as the pos extra.
 */
package app.gallery.action;

import android.content.Intent;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;

import app.ads.AdManager;

public class OpenImageAction implements AdManager.AdCallback {
    public final ActShortcut shortcut;
    /**
     * Fixed at construction; the index the image viewer receives.
     */
    public final int position;

    public OpenImageAction(ActShortcut shortcut, int position) {
        this.shortcut = shortcut;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(shortcut, DisplayImageActivity.class);
        intent.putExtra("pos", position);
        shortcut.startActivity(intent);
    }
}
