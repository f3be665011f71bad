/*
 * Compares two songs by the calendar year of their dateAdded, earlier year first. Songs from the
 * same year compare equal, and a stable sort keeps their existing order.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;

import java.util.Calendar;
import java.util.Comparator;

import app.music.model.Song;

public final class SongYearComparator implements Comparator {
    public static final SongYearComparator INSTANCE = new SongYearComparator();

    @Override
    public final int compare(Object first, Object second) {
        int defaultValue = SongFragment.DEFAULT_VALUE;
        Calendar firstDate = Calendar.getInstance();
        // setTimeInMillis reads dateAdded as milliseconds since the epoch, and the year is taken
        // in the default time zone.
        firstDate.setTimeInMillis(((Song)first).dateAdded);
        Calendar secondDate = Calendar.getInstance();
        secondDate.setTimeInMillis(((Song)second).dateAdded);
        return Integer.compare(firstDate.get(Calendar.YEAR), secondDate.get(Calendar.YEAR));
    }
}
