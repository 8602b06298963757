package com.jalbevik.attendancekeeper;

/**
 * Holds the title, subtitle and time text of one subject row, together with the SubjectAdapter
 * passed in at construction.
 */
public class SubjectData {
    public String subtitle;
    public String time;
    public String title;
    final SubjectAdapter outerAdapter;

    /**
     * Argument order is title, subtitle, then time.
     */
    public SubjectData(SubjectAdapter outerAdapter, String str, String str2, String str3) {
        this.outerAdapter = outerAdapter;
        this.title = str;
        this.subtitle = str2;
        this.time = str3;
    }
}
