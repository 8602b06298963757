/*
 * Orders TimeSlot objects by their getTime text read as "HH:mm", so "09:30" sorts before "14:00";
 * DayAdapter hands one to getSubjects.
 */
package com.jalbevik.attendancekeeper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class FridayTimeComparator implements Comparator
{
    final DayAdapter timetable;
    DateFormat timeFormat;

    public FridayTimeComparator(DayAdapter adapter) {
        timetable = adapter;
        timeFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        final String lhsStr = ((TimeSlot) lhs).getTime();
        final String rhsStr = ((TimeSlot) rhs).getTime();
        try {
            return timeFormat.parse(lhsStr).compareTo(timeFormat.parse(rhsStr));
        } catch (ParseException e) {
            // A time that fails to parse aborts the sort with an unchecked exception that wraps
            // the ParseException.
            throw new IllegalArgumentException(e);
        }
    }
}
