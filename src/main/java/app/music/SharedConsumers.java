package app.music;

import java.util.ArrayList;

import app.music.model.Song;
import io.reactivex.functions.Consumer;

/**
 * Consumers shared by the music loaders.
 */
public final class SharedConsumers {

    /**
     * Keeps the loaded library in PlaybackState.playQueue, the list the music search looks in.
     */
    public static final Consumer<ArrayList<Song>> musicDataConsumer = new Consumer<ArrayList<Song>>() {
        @Override
        public void accept(ArrayList<Song> songs) {
            // A copy, so later changes to the loader's list do not reach the list the search
            // reads.
            PlaybackState.playQueue = new ArrayList<>(songs);
        }
    };
}
