/*
 * Callback through which fragments report which day's page has become visible.
 */
package com.jalbevik.attendancekeeper;

public interface NavigationItemListener
{
    void onDaySelected(String day);
}
