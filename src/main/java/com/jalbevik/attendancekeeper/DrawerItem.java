/*
 * Pairs a drawer entry's title with its int icon value; both are fixed at construction and only
 * read afterwards.
 */
package com.jalbevik.attendancekeeper;

// A row of the navigation drawer
public class DrawerItem {

    private String title;
    private int icon;

    public DrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
