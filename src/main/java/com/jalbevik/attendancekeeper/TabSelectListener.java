/*
 * Lets the Sunday fragment tell its host activity the name of the day whose page became visible.
 */
package com.jalbevik.attendancekeeper;

public interface TabSelectListener {
    void onDaySelected(String day);
}
