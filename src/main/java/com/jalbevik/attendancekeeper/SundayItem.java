package com.jalbevik.attendancekeeper;

/**
 * Plain holder for one Sunday row's text: subject title, time range and room, plus the adapter
 * that created it.
 */
public class SundayItem {
    final SundayAdapter adapter;
    public String subject;
    public String timeRange;
    public String room;

    public SundayItem(SundayAdapter sundayAdapter, String subject, String timeRange, String room) {
        this.adapter = sundayAdapter;
        this.subject = subject;
        this.timeRange = timeRange;
        this.room = room;
    }
}
