/*
 * Sorts TimeSlot objects by their getTime text parsed as "HH:mm" and compared as Date values, so
 * "08:15" comes before "13:00". SubjectAdapter passes one to getSubjects for Monday's list.
 */
package com.jalbevik.attendancekeeper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class MondayTimeComparator implements Comparator {
    final SubjectAdapter outerAdapter;
    DateFormat timeFormat;

    public MondayTimeComparator(SubjectAdapter outerAdapter) {
        this.outerAdapter = outerAdapter;
        timeFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    public int compare(Object first, Object second) {
        String firstTime = ((TimeSlot) first).getTime();
        String secondTime = ((TimeSlot) second).getTime();
        try {
            return timeFormat.parse(firstTime).compareTo(timeFormat.parse(secondTime));
        } catch (ParseException e) {
            // An unparseable time ends the comparison with an IllegalArgumentException that
            // carries the ParseException.
            throw new IllegalArgumentException(e);
        }
    }
}
