/*
 * Sorts Playlists by name in reverse String.compareTo order, so "b" comes before "a"; a null name
 * throws NullPointerException.
 */
package app.music.events;

import app.music.model.Playlist;

import java.util.Comparator;

public final class ReverseNameComparator implements Comparator {
    public static final ReverseNameComparator INSTANCE = new ReverseNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Playlist) obj2).name.compareTo(((Playlist) obj).name);
    }
}
