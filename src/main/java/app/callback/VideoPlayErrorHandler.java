/*
 * A shared ResultCallback. Its onResult casts its argument to Throwable and reads the static
 * VideoPlayActivity.toolbar into a local, changing no state; any other argument type fails the
 * cast.
 */
package app.callback;

import android.widget.RelativeLayout;

import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;

import callback.ResultCallback;

public final class VideoPlayErrorHandler implements ResultCallback {
    public static final VideoPlayErrorHandler instance = new VideoPlayErrorHandler();

    @Override
    public final void onResult(Object result) {
        Throwable it = (Throwable) result;
        RelativeLayout toolbar = VideoPlayActivity.toolbar;
    }
}
