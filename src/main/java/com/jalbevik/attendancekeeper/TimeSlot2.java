package com.jalbevik.attendancekeeper;

public class TimeSlot2
{
    public String title;
    public String start;
    public String end;

    final DayAdapter owner;

    public TimeSlot2(DayAdapter ownerProject, String title, String start, String end)
    {
        this.owner = ownerProject;
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
