/*
 * Compares two songs by the calendar year of their dateAdded, earlier year first. Songs from the
 * same year compare equal whatever their month or day.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;

import java.util.Calendar;
import java.util.Comparator;

import app.music.model.Song;

public final class AlbumYearComparator implements Comparator {
    public static final AlbumYearComparator INSTANCE = new AlbumYearComparator();

    @Override
    public final int compare(Object first, Object second) {
        int defaultValue = AlbumFragment.DEFAULT_SORT_MODE;
        // setTimeInMillis reads dateAdded as milliseconds since the epoch, and
        // Calendar.getInstance uses the default time zone. A timestamp close to New Year can
        // therefore land in different years on differently configured devices.
        Calendar firstDate = Calendar.getInstance();
        firstDate.setTimeInMillis(((Song)first).dateAdded);
        Calendar secondDate = Calendar.getInstance();
        secondDate.setTimeInMillis(((Song)second).dateAdded);
        return Integer.compare(firstDate.get(Calendar.YEAR), secondDate.get(Calendar.YEAR));
    }
}
