package com.jalbevik.attendancekeeper;

/**
 * Implemented by the host activity to learn which day's page has become visible.
 */
public interface StarListener {
    void onDaySelected(String str);
}
