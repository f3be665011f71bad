/*
 * Compares two songs by the calendar year of their dateAdded. The result is negative when the
 * first song's year is earlier, so sorting puts earlier years first and same-year songs compare
 * equal.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;

import java.util.Calendar;
import java.util.Comparator;

import app.music.model.Song;

public final class AlbumYearDescComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        int defaultValue = AlbumFragment.DEFAULT_SORT_MODE;
        // setTimeInMillis reads dateAdded as milliseconds since the epoch, in the default time
        // zone.
        Calendar firstDate = Calendar.getInstance();
        firstDate.setTimeInMillis(((Song)first).dateAdded);
        Calendar secondDate = Calendar.getInstance();
        secondDate.setTimeInMillis(((Song)second).dateAdded);
        return Integer.compare(firstDate.get(Calendar.YEAR), secondDate.get(Calendar.YEAR));
    }

    /**
     * This shared instance is initialized when the class loads, even though it is declared after
     * compare.
     */
    public static final AlbumYearDescComparator INSTANCE = new AlbumYearDescComparator();
}
