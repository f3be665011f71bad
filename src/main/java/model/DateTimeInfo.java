package model;

import java.util.Calendar;

/**
 * The current date and time, read once when it is made: month runs from 1, hour from 0 to 23.
 */
public class DateTimeInfo {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;

    public DateTimeInfo() {
        // Uses the default time zone, and all fields come from this one reading.
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January becomes 1.
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }
}
