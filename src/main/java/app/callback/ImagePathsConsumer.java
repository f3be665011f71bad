/*
 * Receives a PathListEvent from the bus and passes its path list to ImageActivity.removeFromItems;
 * a null or empty list does nothing.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

import events.PathListEvent;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Bus consumer that removes the posted image paths from ImageActivity.
 * Extracted from ImageActivity.
 */
public class ImagePathsConsumer implements ResultCallback<PathListEvent> {

    public final ImageActivity activity;

    public ImagePathsConsumer(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(PathListEvent event) {
        ImageActivity imageActivity = activity;
        // Fails fast with a NullPointerException when built with no activity, before the event is
        // read.
        Objects.requireNonNull(imageActivity);
        ArrayList<String> paths = event.paths;
        if (paths != null && paths.size() != 0) {
            new ArrayList<>();
            imageActivity.removeFromItems(event.paths);
        }
    }
}
