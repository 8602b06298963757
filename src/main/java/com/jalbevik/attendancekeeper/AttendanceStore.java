/*
 * Stores attendance records in one SQLite table through SQLiteOpenHelper and converts rows to and
 * from Attendance objects. The helper creates the table on first open. When the version number
 * rises, it drops the table and creates it again. Reads rebuild objects from cursor columns in a
 * fixed order that matches the table definition. Writes copy the title, attended, bunked and date
 * values into ContentValues and find rows by id.
 */
package com.jalbevik.attendancekeeper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStore extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "AttendanceManager";
    // Subjects table name
    private static final String TABLE_ATTENDANCE = "subjectsAttendance";
    // Subjects Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_ATTENDED = "attended";
    private static final String KEY_BUNKED = "bunked";
    private static final String KEY_DATE = "date";

    public AttendanceStore(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // id is INTEGER PRIMARY KEY, so SQLite fills it with the rowid when an insert leaves it
        // out, as addAttendance does.
        String CREATE_SUBJECTS_TABLE = "CREATE TABLE " + TABLE_ATTENDANCE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT,"
                + KEY_ATTENDED + " INTEGER," + KEY_BUNKED + " INTEGER," + KEY_DATE + " TEXT" + ")";
        db.execSQL(CREATE_SUBJECTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        if (oldVersion < newVersion) {
            // This runs only when the version given to the constructor is higher than the stored
            // one, and dropping the table discards every stored row before onCreate rebuilds it
            // empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTENDANCE);
            // Create tables again
            onCreate(db);
        }
    }

    // Getting single subject
    public Attendance getAttendance(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // The order of columns in this projection fixes the indexes 0 to 4 read below.
        Cursor cursor = db.query(TABLE_ATTENDANCE, new String[]{KEY_ID, KEY_TITLE, KEY_ATTENDED, KEY_BUNKED, KEY_DATE}, KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        // The id must match a row, because an empty cursor has no current row for getString to
        // read. Every column is read as a string, SQLite converts the INTEGER columns, and the id
        // text is parsed back to an int.
        Attendance subject = new Attendance(Integer.parseInt(cursor.getString(0)), cursor.getString(1),
                cursor.getString(2), cursor.getString(3), cursor.getString(4));
        cursor.close();
        return subject;
    }

    // Getting All Subjects
    public List<Attendance> getAttendances()
    {
        List<Attendance> subjectList = new ArrayList<Attendance>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_ATTENDANCE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Attendance subject = new Attendance();
                // SELECT * returns columns in the order the table was created, so indexes 0 to 4
                // are id, title, attended, bunked and date.
                subject.setId(Integer.parseInt(cursor.getString(0)));
                subject.setTitle(cursor.getString(1));
                subject.setAttended(cursor.getString(2));
                subject.setBunked(cursor.getString(3));
                subject.setDate(cursor.getString(4));
                // Adding subject to list
                subjectList.add(subject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return subject list
        return subjectList;
    }

    // Adding new subject
    public void addAttendance(Attendance subject)
    {
        // No id is put, so the new row gets the next rowid and any id inside subject is ignored;
        // the row id that insert returns is not kept.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, subject.getTitle());
        values.put(KEY_ATTENDED, subject.getAttended());
        values.put(KEY_BUNKED, subject.getBunked());
        values.put(KEY_DATE, subject.getDate());

        // Inserting Row
        db.insert(TABLE_ATTENDANCE, null, values);
        // This closes the helper's shared connection, and the next getReadableDatabase or
        // getWritableDatabase call opens it again.
        db.close(); // Closing database connection
    }

    // Updating subject
    public int updateAttendance(Attendance subject)
    {
        // Overwrites all four data columns of the row whose id equals subject's id and returns the
        // number of rows changed, which is 0 when no row has that id.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, subject.getTitle());
        values.put(KEY_ATTENDED, subject.getAttended());
        values.put(KEY_BUNKED, subject.getBunked());
        values.put(KEY_DATE, subject.getDate());

        // updating row
        return db.update(TABLE_ATTENDANCE, values, KEY_ID + " = ?", new String[]{String.valueOf(subject.getId())});
    }

    // Deleting single subject
    public void deleteAttendance(Attendance subject)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The row is matched by id alone; the other fields of subject play no part.
        db.delete(TABLE_ATTENDANCE, KEY_ID + " = ?", new String[]{String.valueOf(subject.getId())});
        db.close();
    }

}
