/*
 * Orders TimeSlot objects by start time read as HH:mm, so a sort puts 09:30 before 14:00.
 */
package com.jalbevik.attendancekeeper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class SundayTimeComparator implements Comparator {

    final SundayAdapter adapter;

    DateFormat f;

    public SundayTimeComparator(SundayAdapter sundayAdapter) {
        this.adapter = sundayAdapter;
        f = new SimpleDateFormat("HH:mm");
    }

    @Override
    public int compare(Object o, Object o2) {

        TimeSlot time1 = (TimeSlot) o;
        TimeSlot time2 = (TimeSlot) o2;
        {
            String t1 = time1.getTime();
            String t2 = time2.getTime();

            try {
                // Parsing is lenient by default, so 25:00 becomes 01:00 of the next day and sorts
                // after 23:59.
                return f.parse(t1).compareTo(f.parse(t2));
            } catch (ParseException e) {
                // A time that will not parse aborts the whole sort with this exception.
                throw new IllegalArgumentException(e);
            }
        }

    }
}
