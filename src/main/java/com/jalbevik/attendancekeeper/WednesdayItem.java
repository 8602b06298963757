/*
 * Plain holder for one Wednesday row's title, time and room, along with the adapter passed in when
 * it is built.
 */
package com.jalbevik.attendancekeeper;

public class WednesdayItem {

    final WednesdayAdapter adapter;
    public String title;
    public String time;
    public String room;

    public WednesdayItem(WednesdayAdapter adapter, String title, String time, String room) {

        this.adapter=adapter;
        this.title=title;
        this.time = time;
        this.room = room;
    }
}
