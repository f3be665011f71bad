/*
 * Orders AlbumGroups by how many distinct album names their songs carry, fewest first. Each call
 * rebuilds both distinct lists with linear contains checks. A group whose songs are in albums X, X
 * and Y counts 2, so it sorts after a group whose only song is in album Z. A null album name
 * counts as one value.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;
import app.music.model.AlbumGroup;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.Comparator;

public final class ArtistSongCountComparator implements Comparator {
    public static final ArtistSongCountComparator INSTANCE = new ArtistSongCountComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        AlbumGroup albumGroup = (AlbumGroup) obj;
        AlbumGroup albumGroup2 = (AlbumGroup) obj2;
        int i = ArtistFragment.DEFAULT_SORT_MODE;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Song song : albumGroup.songs) {
            if (!arrayList.contains(song.album)) {
                arrayList.add(song.album);
            }
        }
        for (Song song2 : albumGroup2.songs) {
            if (!arrayList2.contains(song2.album)) {
                arrayList2.add(song2.album);
            }
        }
        return Integer.compare(arrayList.size(), arrayList2.size());
    }
}
