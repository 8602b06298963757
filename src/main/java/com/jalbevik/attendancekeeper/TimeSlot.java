/*
 * Pairs a subject's list index with its start time, so sorting slots by time yields subject
 * indexes in time order.
 */
package com.jalbevik.attendancekeeper;

public class TimeSlot {

    public int index;
    public String time;

    public TimeSlot(){

    }

    public TimeSlot(int i,String t){
        index = i;
        time = t;
    }

    public int getIndex(){
        return index;
    }
    public String getTime(){
       return time;
    }
}
