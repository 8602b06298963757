/*
 * Robolectric tests of the home screen. Each test fills the subject and attendance stores through
 * Screens, opens HomeActivity already laid out, and checks the figures, the pie chart, the scroll
 * effects and the hand-off to other screens. The expected texts fix the activity's number format,
 * so any change to that format must update these strings. The chart counts assume the stores start
 * empty in each test.
 */
package com.jalbevik.attendancekeeper;

import static com.jalbevik.attendancekeeper.Screens.open;
import static com.jalbevik.attendancekeeper.Screens.record;
import static com.jalbevik.attendancekeeper.Screens.subject;
import static com.jalbevik.attendancekeeper.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.EditTextPreference;
import android.view.View;
import android.widget.ListView;

import com.blanyal.attendancejournal.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Screens.open drives the activity through setup and one layout pass at 1080x1920, so the
     * views read below have sizes and posted work has already run.
     */
    private HomeActivity home() {
        return open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    @Test
    public void showsOverviewOfTheRecords() throws Exception {
        // Only Maths is in the timetable; the other two subjects exist only as attendance records,
        // yet all three count in the figures below.
        subject("Maths", "Monday", "09:00", "10:00", "No");
        record("Maths", 8, 2);
        record("Chemistry", 3, 1);
        record("Physics", 1, 3);

        HomeActivity home = home();

        assertFalse(home.isFinishing());
        // 60.00 is the mean of the per-subject percentages 80, 75 and 25, not the pooled 12 of 18
        // (66.67).
        assertEquals("60.00%", text(home, R.id.home_percent));
        assertEquals("Maths", text(home, R.id.most_att_subject));
        // T is attended plus bunked, 8 + 2 = 10, and P is 8 / 10.
        assertEquals("A:  8       B:  2       T:  10       P:  80.00%", text(home, R.id.most_attended_details));
        assertEquals("Physics", text(home, R.id.least_att_subject));
        assertEquals("A:  1       B:  3       T:  4       P:  25.00%", text(home, R.id.least_attended_details));
        PieDataSet slices = ((PieChart) home.findViewById(R.id.chart1)).getData().getDataSet();
        for (int i = 0; i < 3; i++) {
            // Each of the three slices counts one subject, so the value is a number of subjects,
            // not a percentage.
            assertEquals(1f, slices.getYVals().get(i).getVal(), 0f);
        }
        assertEquals(home.getResources().getColor(R.color.pie_orange), slices.getColor(1));
        // The formatter prints counts as whole numbers.
        assertEquals("1", slices.getValueFormatter().getFormattedValue(1f));

        // The shortcut starts SubjectsActivity and finishes the home instead of leaving it open
        // behind.
        home.findViewById(R.id.subject_shortcut).performClick();
        assertEquals(SubjectsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void pieSortsTheSubjectsByTheSetThreshold() {
        subject("Maths", "Monday", "09:00", "10:00", "No");
        record("Maths", 8, 2);
        record("Chemistry", 3, 1);
        record("Physics", 1, 3);
        // The threshold is set through the settings screen's own preference, and the home opened
        // afterwards picks up the new value.
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        ((EditTextPreference) settings.getPreferenceScreen().findPreference("attendance_threshold")).setText("80");

        PieDataSet slices = ((PieChart) home().findViewById(R.id.chart1)).getData().getDataSet();

        // With a threshold of 80, the three subjects at 80, 75 and 25 percent leave slice 0 and
        // split one and two over slices 1 and 2.
        assertEquals(0f, slices.getYVals().get(0).getVal(), 0f);
        assertEquals(1f, slices.getYVals().get(1).getVal(), 0f);
        assertEquals(2f, slices.getYVals().get(2).getVal(), 0f);
    }

    @Test
    public void emptyTimetableOpensTheHomeWithoutFigures() throws Exception {
        // There is a record but no timetable subject, so the redirect depends on the timetable,
        // not on the records.
        record("Maths", 8, 2);

        HomeActivity home = home();

        // HomeActivity finishes itself and starts HomeAlternateActivity, whose drawer list has
        // three rows.
        assertTrue(home.isFinishing());
        HomeAlternateActivity empty = (HomeAlternateActivity) Screens.next(home);
        assertEquals(3, ((ListView) empty.findViewById(R.id.drawer_list)).getAdapter().getCount());
    }

    @Test
    public void scrollingFadesInTheToolbarAndMovesTheHeaderAtHalfSpeed() {
        subject("Maths", "Monday", "09:00", "10:00", "No");
        record("Maths", 8, 2);
        HomeActivity home = home();
        View decor = home.getWindow().getDecorView();
        // Lays the window out again at 320x400 so the header and the scroll view get sizes for
        // this test.
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 400);
        View header = home.findViewById(R.id.anchor);
        int height = header.getMeasuredHeight();

        // Scrolling half the header height leaves the drop shadow hidden and moves the header by
        // half the scroll. With a 200 px header, a 100 px scroll gives a 50 px shift.
        home.findViewById(R.id.scroll).scrollTo(0, height / 2);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.dropshadow).getVisibility());
        assertEquals(height / 4, header.getTranslationY(), 0f);

        // At a full header's scroll the shadow shows and the shift is again half the scroll (200
        // gives 100). The toolbar background has by then reached the full primary colour.
        home.findViewById(R.id.scroll).scrollTo(0, height);
        assertEquals(View.VISIBLE, home.findViewById(R.id.dropshadow).getVisibility());
        assertEquals(height / 2, header.getTranslationY(), 0f);
        assertEquals(home.getResources().getColor(R.color.primary), ((ColorDrawable) home.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void subjectWithNoClassIsAtZero() {
        subject("Maths", "Monday", "09:00", "10:00", "No");
        // A subject with no classes, where 0 of 0 must show as zero.
        record("Maths", 0, 0);

        HomeActivity home = home();

        // For zero the expected text has three decimals, while the nonzero values in the other
        // tests use two.
        assertEquals("0.000%", text(home, R.id.home_percent));
        assertEquals("A:  0       B:  0       T:  0       P:  0.000%", text(home, R.id.least_attended_details));
        // The 0% subject is counted in slice 2.
        assertEquals(1f, ((PieChart) home.findViewById(R.id.chart1)).getData().getDataSet().getYVals().get(2).getVal(), 0f);
    }
}
