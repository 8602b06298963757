/*
 * Plain holder for one Thursday row: the title, the "start to end" time text and the star value
 * kept in room, plus its adapter.
 */
package com.jalbevik.attendancekeeper;

public class ThursdayItem {
    final ThursdayAdapter adapter;
    public String subject;
    public String timeRange;
    public String room;

    public ThursdayItem(ThursdayAdapter thursdayAdapter, String subject, String timeRange, String room) {
        this.adapter = thursdayAdapter;
        this.subject = subject;
        this.timeRange = timeRange;
        this.room = room;
    }
}
