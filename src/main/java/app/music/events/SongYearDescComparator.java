/*
 * Orders songs by the calendar year of their dateAdded, latest year first, by passing the second
 * song's year first to Integer.compare. Songs from the same year compare equal.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;

import java.util.Calendar;
import java.util.Comparator;

import app.music.model.Song;

public final class SongYearDescComparator implements Comparator {
    public static final SongYearDescComparator INSTANCE = new SongYearDescComparator();

    @Override
    public final int compare(Object first, Object second) {
        int defaultValue = SongFragment.DEFAULT_VALUE;
        Calendar firstDate = Calendar.getInstance();
        // setTimeInMillis reads dateAdded as milliseconds since the epoch, and the year is taken
        // in the default time zone.
        firstDate.setTimeInMillis(((Song)first).dateAdded);
        Calendar secondDate = Calendar.getInstance();
        secondDate.setTimeInMillis(((Song)second).dateAdded);
        return Integer.compare(secondDate.get(Calendar.YEAR), firstDate.get(Calendar.YEAR));
    }

}
