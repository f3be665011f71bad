package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

/**
 * Orders songs by artist, A to Z; a null artist throws.
 */
public final class SongArtistComparator implements Comparator {
    public static final SongArtistComparator INSTANCE = new SongArtistComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Case-sensitive String order: artists starting upper-case come before lower-case ones.
        return ((Song) obj).artist.compareTo(((Song) obj2).artist);
    }
}
