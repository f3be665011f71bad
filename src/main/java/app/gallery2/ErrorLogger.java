/*
 * Singleton ResultCallback for failures; onResult casts what it receives to Throwable, so any
 * other object throws ClassCastException.
 */
package app.gallery2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import callback.ResultCallback;
import app.model.MediaItem;

public final class ErrorLogger implements ResultCallback {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void onResult(Object o) {
        Throwable th = (Throwable) o;
        LinkedHashMap<String, ArrayList<MediaItem>> albums = AlbumsFragment.albumMap;
    }
}
