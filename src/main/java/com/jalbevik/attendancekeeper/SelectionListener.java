/*
 * Implemented by the host activity, which receives the Wednesday page's day name.
 */
package com.jalbevik.attendancekeeper;

public interface SelectionListener {

    public void onDaySelected(String selectedItem);

}
