/*
 * Loads a subject into a form, checks both times, writes the subject back, and then makes sure an
 * attendance record exists for its title. onCreate chooses between editing and adding from the id
 * extra. saveSubject adds the subject while its id is still 0 and updates it otherwise, then
 * finishes with RESULT_OK.
 */
package com.jalbevik.attendancekeeper;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.blanyal.attendancejournal.R;

import java.util.Arrays;

// Edits the timetable subject whose id comes in the intent, or adds one on the intent's day
public class SubjectEditActivity extends android.support.v7.app.AppCompatActivity {

    SubjectRepository subjectDb = new SubjectRepository(this);
    AttendanceStore attendanceDb = new AttendanceStore(this);
    private Subject subject;
    private EditText titleText, startText, endText;
    private Spinner daySpinner;
    private CheckBox starBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_edit);
        titleText = findViewById(R.id.edit_title);
        startText = findViewById(R.id.edit_start);
        endText = findViewById(R.id.edit_end);
        daySpinner = findViewById(R.id.edit_day);
        starBox = findViewById(R.id.edit_star);

        String idText = getIntent().getStringExtra("com.jalbevik.attendancekeeper.id");
        // With no id extra the subject is new; its day comes from the day extra, which
        // TimetableActivity.addSubject sets to the visible page's title.
        if (idText == null) {
            subject = new Subject();
            subject.setDays(getIntent().getStringExtra("com.jalbevik.attendancekeeper.day"));
        } else {
            // The id arrives as text, so an extra that is not a number throws
            // NumberFormatException here.
            subject = subjectDb.getSubject(Integer.parseInt(idText));
            titleText.setText(subject.getTitle());
            startText.setText(subject.getStart());
            endText.setText(subject.getEnd());
        }
        // indexOf gives -1 for a day that is not in day_names, such as a null one, and Math.max
        // turns that into the first entry.
        daySpinner.setSelection(Math.max(0, Arrays.asList(getResources().getStringArray(R.array.day_names)).indexOf(subject.getDays())));
        // "Yes".equals tolerates the null star of a new subject and leaves the box unchecked.
        starBox.setChecked("Yes".equals(subject.getStar()));
    }

    public void saveSubject(View view) {
        String start = startText.getText().toString();
        String end = endText.getText().toString();
        // A bad time stops the save before the subject is changed, and the form stays open.
        if (!isTime(start) || !isTime(end)) {
            Toast.makeText(getApplicationContext(), "Times are HH:mm", Toast.LENGTH_SHORT).show();
            return;
        }
        subject.setTitle(titleText.getText().toString());
        subject.setStart(start);
        subject.setEnd(end);
        subject.setDays((String) daySpinner.getSelectedItem());
        subject.setStar(starBox.isChecked() ? "Yes" : "No");
        if (subject.getId() == 0) {
            subjectDb.addSubject(subject);
        } else {
            subjectDb.updateSubject(subject);
        }

        // a title without an attendance record gets one, with no class counted yet
        boolean recorded = false;
        for (Attendance record : attendanceDb.getAttendances()) {
            // Titles must match exactly, so renaming "Maths" to "Math" finds no record and adds a
            // new one titled "Math".
            recorded = recorded || record.getTitle().equals(subject.getTitle());
        }
        if (!recorded) {
            // The new record has attended "0", bunked "0" and an empty date.
            attendanceDb.addAttendance(new Attendance(subject.getTitle(), "0", "0", ""));
        }
        setResult(RESULT_OK);
        finish();
    }

    private static boolean isTime(String text) {
        // matches requires the whole text to fit: "09:05" and "23:59" pass, while "9:05" and
        // "24:00" fail.
        return text.matches("([01][0-9]|2[0-3]):[0-5][0-9]");
    }
}
