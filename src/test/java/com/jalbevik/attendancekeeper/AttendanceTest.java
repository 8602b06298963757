/*
 * Drives the attendance screens under Robolectric. The tests cover opening a record from
 * SubjectsActivity, marking it and saving it; the minus buttons stopping at zero and leaving
 * without a save; and the figures surviving recreation. Records are seeded through Screens.record
 * and read back through AttendanceStore.
 */
package com.jalbevik.attendancekeeper;

import static com.jalbevik.attendancekeeper.Screens.next;
import static com.jalbevik.attendancekeeper.Screens.open;
import static com.jalbevik.attendancekeeper.Screens.record;
import static com.jalbevik.attendancekeeper.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.blanyal.attendancejournal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * Opens AttendanceSubjects the way SubjectsActivity does, with the record id as a string
     * extra.
     */
    private static Intent recordIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), AttendanceSubjects.class)
                .putExtra("com.jalbevik.attendancekeeper.attendance", id);
    }

    @Test
    public void marksAttendanceOfARecordOpenedFromTheList() throws Exception {
        record("Physics", 0, 0);
        // Maths is the second record seeded, and the test later reads it back as id 2.
        record("Maths", 2, 1);
        ActivityController<SubjectsActivity> list = Robolectric.buildActivity(SubjectsActivity.class).setup();
        SubjectsActivity subjects = list.get();
        Screens.layout(subjects);
        ListView rows = (ListView) subjects.findViewById(R.id.subjects_list);
        assertEquals("Maths\nA:  2       B:  1", rows.getAdapter().getItem(1));

        // Taps row 1, which is Maths, the record with id 2.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        AttendanceSubjects marking = (AttendanceSubjects) next(subjects);
        assertEquals("Maths", text(marking, R.id.att_subject_title));
        // 2 attended out of 2 + 1 classes is 66.67%.
        assertEquals("66.67%", text(marking, R.id.att_percentage_text));
        marking.findViewById(R.id.selectPlus1).performClick();
        marking.findViewById(R.id.selectPlus1).performClick();
        marking.findViewById(R.id.selectPlus2).performClick();
        marking.findViewById(R.id.selectMinus2).performClick();
        // Attended goes 2+1+1 = 4 and bunked goes 1+1-1 = 1, so the total is 5 and 4/5 gives
        // 80.00%.
        assertEquals("4", text(marking, R.id.att_attended_text));
        assertEquals("1", text(marking, R.id.att_bunked_text));
        assertEquals("5", text(marking, R.id.att_total_text));
        assertEquals("80.00%", text(marking, R.id.att_percentage_text));

        // The checked control saves, shows "Updated" and finishes.
        marking.findViewById(R.id.checked).performClick();

        assertTrue(marking.isFinishing());
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        Attendance saved = new AttendanceStore(marking).getAttendance(2);
        assertEquals("4", saved.getAttended());
        assertEquals("1", saved.getBunked());
        // The stored date has the shape digits/digits/four-digit year, then two spaces, then
        // h:m:s.
        assertTrue(saved.getDate().matches("\\d+/\\d+/\\d{4}  \\d+:\\d+:\\d+"));
        // Pausing and resuming reruns SubjectsActivity.onResume, which reloads the rows with the
        // saved figures.
        list.pause().resume();
        assertEquals("Maths\nA:  4       B:  1", rows.getAdapter().getItem(1));
    }

    @Test
    public void minusAtZeroStaysAtZero() {
        record("Maths", 0, 1);
        AttendanceSubjects marking = open(AttendanceSubjects.class, recordIntent("1"));

        // With 0 attended, minus leaves attended at 0 and the total at 1.
        marking.findViewById(R.id.selectMinus1).performClick();
        assertEquals("0", text(marking, R.id.att_attended_text));
        assertEquals("1", text(marking, R.id.att_total_text));

        // Bunked goes from 1 to 0, and the second press stays at 0.
        marking.findViewById(R.id.selectMinus2).performClick();
        marking.findViewById(R.id.selectMinus2).performClick();
        assertEquals("0", text(marking, R.id.att_bunked_text));
        assertEquals("0", text(marking, R.id.att_total_text));
        // A zero total shows "0.000%".
        assertEquals("0.000%", text(marking, R.id.att_percentage_text));

        // Leaving through the toolbar's up arrow finishes without a save, so the stored bunked
        // count stays "1".
        Screens.up(marking, R.id.toolbar);
        assertTrue(marking.isFinishing());
        assertEquals("1", new AttendanceStore(marking).getAttendance(1).getBunked());
    }

    @Test
    public void figuresSurviveRecreation() {
        record("Maths", 1, 1);
        ActivityController<AttendanceSubjects> controller = Robolectric.buildActivity(AttendanceSubjects.class, recordIntent("1")).setup();
        controller.get().findViewById(R.id.selectPlus1).performClick();

        // After recreation the screen still shows the unsaved 2 attended, and 2 of 3 gives 66.67%.
        AttendanceSubjects recreated = controller.recreate().get();
        assertEquals("2", text(recreated, R.id.att_attended_text));
        assertEquals("66.67%", text(recreated, R.id.att_percentage_text));

        // The restored figures keep counting: 2 + 1 = 3, and the activity stays open.
        recreated.findViewById(R.id.selectPlus1).performClick();
        assertEquals("3", text(recreated, R.id.att_attended_text));
        assertFalse(recreated.isFinishing());
    }
}
