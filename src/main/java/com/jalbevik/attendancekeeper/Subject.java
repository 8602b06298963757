/*
 * Carries one timetable entry between the repository, the day adapters and SubjectEditActivity.
 * The no-argument constructor leaves id at 0, which saveSubject takes to mean the subject is not
 * yet stored, so it adds the subject instead of updating it.
 */
package com.jalbevik.attendancekeeper;

// One row of the timetable: a subject on one day, from start to end ("HH:mm"), starred "Yes" or "No"
public class Subject {

    private int id;
    private String title;
    private String star;
    private String start;
    private String end;
    /**
     * Holds a single day name, such as "Saturday"; the editor matches it against R.array.day_names
     * to pick its spinner entry.
     */
    private String days;

    public Subject() {
    }

    public Subject(int id, String title, String star, String start, String end, String days) {
        this.id = id;
        this.title = title;
        this.star = star;
        this.start = start;
        this.end = end;
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStar() {
        return star;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStart() {
        return start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getEnd() {
        return end;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays() {
        return days;
    }
}
