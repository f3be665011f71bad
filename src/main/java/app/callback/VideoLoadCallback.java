/*
 * Result callback that takes a PathListEvent and has the video screen remove the listed paths. A
 * null or empty list returns early, and any other event type fails the cast.
 */
package app.callback;

import callback.ResultCallback;

import events.PathListEvent;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

import java.util.ArrayList;
import java.util.Objects;

public class VideoLoadCallback implements callback.ResultCallback {

    public final VideoActivity activity;

    public VideoLoadCallback(VideoActivity pathListEvent) {
        this.activity = pathListEvent;
    }

    @Override
    public final void onResult(Object event) {
        VideoActivity activity = this.activity;
        PathListEvent pathListEvent = (PathListEvent) event;
        Objects.requireNonNull(activity);
        if (pathListEvent.paths == null || pathListEvent.paths.size() == 0) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList = pathListEvent.paths;
        // The event's own list is passed on, not a copy.
        activity.removeVideos(arrayList);
    }
}
