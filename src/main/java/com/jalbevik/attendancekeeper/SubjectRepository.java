/*
 * Keeps timetable subjects in one SQLite table through SQLiteOpenHelper and maps rows to Subject
 * objects. Each subject has a title, a star flag, a start, an end and a day. Besides single-row
 * and full-table reads, it offers a per-day list that sorts all subjects with a comparator the
 * caller supplies and keeps those whose day matches. Writes find rows by id, and a version
 * increase drops and recreates the table.
 */
package com.jalbevik.attendancekeeper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SubjectRepository extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "SubjectsManager";

    // Subjects table name
    private static final String TABLE_SUBJECTS = "subjects";

    // Subjects Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_STAR = "star";
    private static final String KEY_START = "start";
    private static final String KEY_END = "end";
    private static final String KEY_DAYS = "days";

    public SubjectRepository(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // id is INTEGER PRIMARY KEY, so inserts that leave it out, as addSubject does, get a rowid
        // from SQLite.
        String CREATE_SUBJECTS_TABLE = "CREATE TABLE " + TABLE_SUBJECTS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT,"
                + KEY_STAR + " TEXT," + KEY_START + " INTEGER," + KEY_END
                + " INTEGER," + KEY_DAYS + " TEXT"+")";
        db.execSQL(CREATE_SUBJECTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        if (oldVersion < newVersion) {
            // This runs only when the version given to the constructor is higher than the stored
            // one, and dropping the table discards every stored subject before onCreate rebuilds
            // it empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBJECTS);

            // Create tables again
            onCreate(db);
        }
    }

    // Getting single subject
    public Subject getSubject(int id)
     {
        SQLiteDatabase db = this.getReadableDatabase();
        // The projection order sets the indexes 0 to 5 read below. The id must exist, because an
        // empty cursor has no row for getString to read.
        Cursor cursor = db.query(TABLE_SUBJECTS, new String[] { KEY_ID,KEY_TITLE,KEY_STAR, KEY_START, KEY_END, KEY_DAYS }, KEY_ID + "=?", new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        // start and end are INTEGER columns but are read as strings, and SQLite converts them.
        Subject subject = new Subject(Integer.parseInt(cursor.getString(0)),cursor.getString(1),
                cursor.getString(2), cursor.getString(3), cursor.getString(4),cursor.getString(5));
        cursor.close();
        return subject;
    }

    // Getting All Subjects
    public List<Subject> getSubjects()
    {
        List<Subject> subjectList = new ArrayList<Subject>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_SUBJECTS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Subject subject = new Subject();
                // SELECT * yields columns in the order the table was created, matching indexes 0
                // to 5.
                subject.setId(Integer.parseInt(cursor.getString(0)));
                subject.setTitle(cursor.getString(1));
                subject.setStar(cursor.getString(2));
                subject.setStart(cursor.getString(3));
                subject.setEnd(cursor.getString(4));
                subject.setDays(cursor.getString(5));
                // Adding subject to list
                subjectList.add(subject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return subject list
        return subjectList;
    }

    // Getting the subjects of one day, in start-time order by the comparator, which compares TimeSlots
    public List<Subject> getSubjects(String day, Comparator comparator)
    {
        // Loads every subject, then sorts TimeSlots that hold each subject's list index and start
        // value; the subjects themselves are then reached through the sorted indexes.
        List<Subject> subjects = getSubjects();
        List<TimeSlot> slots = new ArrayList<TimeSlot>();
        for (int i = 0; i < subjects.size(); i++) {
            slots.add(new TimeSlot(i, subjects.get(i).getStart()));
        }
        // For example, take index 0 (start 900, Friday), index 1 (800, Monday) and index 2 (700,
        // Friday). With an ascending comparator the slots run 2, 1, 0, and filtering for Friday
        // yields index 2 and then index 0.
        Collections.sort(slots, comparator);
        List<Subject> daySubjects = new ArrayList<Subject>();
        for (TimeSlot slot : slots) {
            // The day filter uses equals, so only a stored day value that matches exactly is kept.
            if (subjects.get(slot.getIndex()).getDays().equals(day))
                daySubjects.add(subjects.get(slot.getIndex()));
        }
        return daySubjects;
    }

    // Adding new subject
    public void addSubject(Subject subject)
    {
        // No id is put, so SQLite assigns one and subject's own id is ignored; the row id that
        // insert returns is discarded.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, subject.getTitle());
        values.put(KEY_STAR, subject.getStar());
        values.put(KEY_START, subject.getStart());
        values.put(KEY_END, subject.getEnd());
        values.put(KEY_DAYS, subject.getDays());

        // Inserting Row
        db.insert(TABLE_SUBJECTS, null, values);
        // This closes the helper's shared connection, and later getReadableDatabase or
        // getWritableDatabase calls open it again.
        db.close(); // Closing database connection
    }

    // Updating subject
    public int updateSubject(Subject subject)
    {
        // Overwrites all five data columns of the row with subject's id and returns how many rows
        // changed, which is 0 if no row has that id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, subject.getTitle());
        values.put(KEY_STAR, subject.getStar());
        values.put(KEY_START, subject.getStart());
        values.put(KEY_END, subject.getEnd());
        values.put(KEY_DAYS, subject.getDays());

        // updating row
        return db.update(TABLE_SUBJECTS, values, KEY_ID + " = ?",new String[]{String.valueOf(subject.getId())});
    }

    // Deleting single subject
    public void deleteSubject(Subject subject)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only subject's id is used to find the row.
        db.delete(TABLE_SUBJECTS, KEY_ID + " = ?",new String[] { String.valueOf(subject.getId()) });
        db.close();
    }

}
