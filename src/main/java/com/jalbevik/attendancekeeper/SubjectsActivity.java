/*
 * Lists every attendance record with its attended and bunked figures and opens AttendanceSubjects
 * for the one tapped. onCreate sets up the layout, the drawer and the click listener. onResume
 * fetches the records and rebuilds the adapter from them in one step, so the rows and the subjects
 * list always share positions.
 */
package com.jalbevik.attendancekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;
import java.util.List;

// Every attendance record; a tap opens it in AttendanceSubjects
public class SubjectsActivity extends DrawerActivity {

    AttendanceStore subjectDatabase = new AttendanceStore(this);
    private ListView subjectsList;
    private List<Attendance> subjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);
        setupDrawer(getResources().getStringArray(R.array.drawer_strings), getResources().obtainTypedArray(R.array.drawer_icons0));
        subjectsList = (ListView) findViewById(R.id.subjects_list);
        subjectsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                Intent intent = new Intent(SubjectsActivity.this, AttendanceSubjects.class);
                // The record id travels as a string extra, e.g. "2" for the second record seeded
                // in the tests.
                intent.putExtra("com.jalbevik.attendancekeeper.attendance", Integer.toString(subjects.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    // Reloads the records, so that a save in AttendanceSubjects shows on return
    @Override
    protected void onResume() {
        super.onResume();
        subjects = subjectDatabase.getAttendances();
        List<String> rows = new ArrayList<String>();
        for (Attendance subject : subjects) {
            // A "Maths" record with 2 attended and 1 bunked reads "Maths\nA:  2       B:  1".
            rows.add(subject.getTitle() + "\nA:  " + subject.getAttended() + "       B:  " + subject.getBunked());
        }
        subjectsList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }
}
