/*
 * Orders Wednesday time slots by clock time. Each slot's time text is parsed as a 24-hour
 * hours:minutes value, so "9:05" sorts before "14:30" even though it would sort after it as plain
 * text.
 */
package com.jalbevik.attendancekeeper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class WednesdayTimeComparator implements Comparator {

    final WednesdayAdapter adapter;
    DateFormat format;


    public WednesdayTimeComparator(WednesdayAdapter adapter){
        this.adapter=adapter;
        format = new SimpleDateFormat("HH:mm");

    }
    @Override
    public int compare(Object lhsObject, Object rhsObject) {
        String lhsString = ((TimeSlot) lhsObject).getTime();
        String rhsString = ((TimeSlot)rhsObject).getTime();

        try {
            // Any time that does not parse in HH:mm form becomes an IllegalArgumentException,
            // which aborts the whole sort.
            return format.parse(lhsString)
                    .compareTo(format.parse(rhsString));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
