/*
 * Orders album groups so that the group covering the most distinct album names comes first. Each
 * comparison rebuilds both distinct-name lists by scanning every song. The List.contains check
 * makes this quadratic in group size.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;

import java.util.ArrayList;
import java.util.Comparator;

import app.music.model.AlbumGroup;
import app.music.model.Song;

public final class ArtistCountComparator implements Comparator {
    public static final ArtistCountComparator INSTANCE = new app.music.events.ArtistCountComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        AlbumGroup group1 = (AlbumGroup) obj;
        AlbumGroup group2 = (AlbumGroup) obj2;
        int sortMode = ArtistFragment.DEFAULT_SORT_MODE;
        // ArrayList.contains treats a null album name like any other value, so nulls count once as
        // one distinct album.
        ArrayList<String> distinctAlbums1 = new ArrayList<>();
        ArrayList<String> distinctAlbums2 = new ArrayList<>();
        // Example: group1 songs on albums A, A, B give 2, and group2 songs on C give 1. Then
        // Integer.compare(1, 2) is -1, so group1 sorts first.
        for (Song song : group1.songs) {
            if (!distinctAlbums1.contains(song.album)) {
                distinctAlbums1.add(song.album);
            }
        }
        for (Song song : group2.songs) {
            if (!distinctAlbums2.contains(song.album)) {
                distinctAlbums2.add(song.album);
            }
        }
        // descending by number of distinct albums
        return Integer.compare(distinctAlbums2.size(), distinctAlbums1.size());
    }
}
