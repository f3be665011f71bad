/*
 * Runs on the UI thread after FileMoveTask and posts MoveDoneTask with zero delay on the current
 * looper, so completion runs as a later message.
 */
package app.gallery2;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public class ShowResultTask implements Runnable {
    public final AlbumsFragment host;

    public ShowResultTask(AlbumsFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void run() {
        AlbumsFragment f = this.host;
        Objects.requireNonNull(f);
        new Handler(Looper.myLooper()).postDelayed(new MoveDoneTask(f), 0);
    }
}
