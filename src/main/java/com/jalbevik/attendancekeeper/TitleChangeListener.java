/*
 * Lets the Thursday fragment tell its host activity which day's page has become visible.
 */
package com.jalbevik.attendancekeeper;

public interface TitleChangeListener {
    public void onDaySelected(String day);
}
