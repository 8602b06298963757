/*
 * Implemented by the host activity, which receives the Tuesday page's day name.
 */
package com.jalbevik.attendancekeeper;

public interface ScrollListener {

    public void onDaySelected(String selectedItem);

}
