/*
 * Starts MusicDataService with a fetch-all-data action, then lets the activity's pager keep up to
 * four pages on each side of the current one alive.
 */
package app.music.listeners;

import android.content.Intent;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import com.mirorel.myfileassistant.service.MusicDataService;

public class StartDataFetchRunnable implements Runnable {

    public final MusicHomeActivity activity;

    public StartDataFetchRunnable(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, MusicDataService.class);
        intent.setAction("com.mirorel.myfileassistant.musicservice.FETCHALLDATA");
        activity.startService(intent);
        activity.viewpager.setOffscreenPageLimit(4);
    }
}
