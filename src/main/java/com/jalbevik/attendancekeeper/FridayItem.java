/*
 * Holds what DayAdapter binds for one row: the title, a time text such as "09:00 to 10:30", and
 * the star text.
 */
package com.jalbevik.attendancekeeper;

public class FridayItem
{
    public String title;
    public String time;
    public String star;

    final DayAdapter owner;

    public FridayItem(DayAdapter owner, String title, String time, String star)
    {
        this.owner = owner;
        this.title = title;
        this.time = time;
        this.star = star;
    }
}
