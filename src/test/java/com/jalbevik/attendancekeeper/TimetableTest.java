/*
 * Robolectric tests of the timetable: a pager with one page per day, each page a fragment whose
 * RecyclerView lists that day's subjects, plus the subject editor and the action mode for deleting
 * rows. Tests seed subjects through Screens, open the timetable, switch pages with page and read
 * rows from the laid-out child views. After an editor change they trigger a resume or deliver a
 * result before reading rows again. Subject ids and counts assume the stores start empty in each
 * test.
 */
package com.jalbevik.attendancekeeper;

import static com.jalbevik.attendancekeeper.Screens.layout;
import static com.jalbevik.attendancekeeper.Screens.next;
import static com.jalbevik.attendancekeeper.Screens.open;
import static com.jalbevik.attendancekeeper.Screens.subject;
import static com.jalbevik.attendancekeeper.Screens.tap;
import static com.jalbevik.attendancekeeper.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    /**
     * The order matches the pager: page 0 is Monday and page 6 is Sunday, as the title checks
     * show.
     */
    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    private static RecyclerView page(TimetableActivity timetable, int position) {
        ((ViewPager) timetable.findViewById(R.id.pager)).setCurrentItem(position, false);
        layout(timetable);
        // FragmentPagerAdapter tags each fragment "android:switcher:" plus the pager id and the
        // item id, here the position. The fragment's root view is the list.
        return (RecyclerView) timetable.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<String>();
        // Only rows that have child views are read; after layout these are the rows that fit on
        // the 1920 px screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.recycle_fragment_subject_title)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.recycle_fragment_subject_time)).getText());
        }
        return rows;
    }

    private static int star(View row) {
        // Returns the resource id that the star's drawable was loaded from, as recorded by
        // Robolectric's shadow.
        return shadowOf(((ImageView) row.findViewById(R.id.image_star)).getDrawable()).getCreatedFromResId();
    }

    private static int avatarCentre(View row) {
        View avatar = row.findViewById(R.id.thumbnail_image);
        // The row must be laid out first, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(bitmap));
        // Only the centre pixel is sampled; a nonzero alpha there means the avatar painted
        // something.
        return bitmap.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
    }

    private static SubjectEditActivity fill(Activity editor, String title, String start, String end) {
        ((EditText) editor.findViewById(R.id.edit_title)).setText(title);
        ((EditText) editor.findViewById(R.id.edit_start)).setText(start);
        ((EditText) editor.findViewById(R.id.edit_end)).setText(end);
        // Saving either finishes the editor or shows a toast, as the tests check.
        editor.findViewById(R.id.edit_save).performClick();
        return (SubjectEditActivity) editor;
    }

    private static SubjectRepository subjects() {
        return new SubjectRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addedSubjectShowsOnItsDayInTimeOrder() throws Exception {
        subject("Physics", "Wednesday", "11:00", "12:00", "No");
        ActivityController<TimetableActivity> controller = Robolectric.buildActivity(TimetableActivity.class).setup();
        TimetableActivity timetable = controller.get();
        // Before any page change the title is the first day.
        assertEquals("Monday", timetable.getSupportActionBar().getTitle());
        page(timetable, 2);

        // Adding from the Wednesday page preselects Wednesday in the editor's day spinner.
        timetable.findViewById(R.id.add_subject).performClick();
        SubjectEditActivity editor = (SubjectEditActivity) next(timetable);
        assertEquals("Wednesday", ((Spinner) editor.findViewById(R.id.edit_day)).getSelectedItem());
        ((CheckBox) editor.findViewById(R.id.edit_star)).setChecked(true);
        assertTrue(fill(editor, "Maths", "09:00", "10:00").isFinishing());
        // The resume lets the timetable reload before its rows are read.
        controller.pause().resume();

        // Maths was added after Physics but lists first because rows are sorted by start time.
        assertEquals(Arrays.asList("Maths 09:00 to 10:00", "Physics 11:00 to 12:00"), rows(page(timetable, 2)));
        // Maths is the second subject stored, so its id is 2, and a checked star is saved as
        // "Yes".
        assertEquals("Yes", subjects().getSubject(2).getStar());
        // Saving in the editor also creates an attendance record with 0 attended and 0 bunked.
        // Physics, written directly by Screens.subject, has no record, so Maths is record 0.
        Attendance record = new AttendanceStore(timetable).getAttendances().get(0);
        assertEquals("Maths 0 0", record.getTitle() + " " + record.getAttended() + " " + record.getBunked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyPageListsItsDaysSubjectsInTimeOrderAndNamesTheDay() {
        for (String day : DAYS) {
            // The late subject is stored first, so the expected order proves sorting by time and
            // not by insertion.
            subject(day + " late", day, "14:00", "15:00", "No");
            subject(day + " early", day, "08:30", "09:30", "Yes");
        }
        TimetableActivity timetable = open(TimetableActivity.class, new Intent());
        assertEquals(7, ((ViewPager) timetable.findViewById(R.id.pager)).getAdapter().getCount());

        for (int i = 0; i < DAYS.length; i++) {
            RecyclerView list = page(timetable, i);
            assertEquals(DAYS[i], timetable.getSupportActionBar().getTitle());
            assertEquals(Arrays.asList(DAYS[i] + " early 08:30 to 09:30", DAYS[i] + " late 14:00 to 15:00"), rows(list));
            // A "Yes" star shows the filled star drawable, and "No" shows the outline one.
            assertEquals(R.drawable.ic_toggle_star, star(list.getChildAt(0)));
            assertEquals(R.drawable.ic_star_outline_grey600_24dp, star(list.getChildAt(1)));
            assertTrue(Color.alpha(avatarCentre(list.getChildAt(0))) != 0);
        }
    }

    @Test
    public void editedSubjectShowsOnReturn() throws Exception {
        subject("Maths", "Thursday", "09:00", "10:00", "No");
        TimetableActivity timetable = open(TimetableActivity.class, new Intent());
        // Page 3 is Thursday, and clicking its only row opens the editor for that subject.
        page(timetable, 3).getChildAt(0).performClick();

        // peek leaves the intent queued so that next can still open the editor, and the kept
        // intent matches the result delivered below.
        Intent request = shadowOf(timetable).peekNextStartedActivity();
        SubjectEditActivity editor = (SubjectEditActivity) next(timetable);
        assertEquals("09:00", ((EditText) editor.findViewById(R.id.edit_start)).getText().toString());
        fill(editor, "Algebra", "09:00", "11:00");
        // The editor's result is delivered to the timetable by hand, and the timetable reloads on
        // receiving it.
        shadowOf(timetable).receiveResult(request, Activity.RESULT_OK, null);

        assertEquals(Arrays.asList("Algebra 09:00 to 11:00"), rows(page(timetable, 3)));
        // Still one subject, so editing replaced the stored one instead of adding another.
        assertEquals(1, subjects().getSubjects().size());
    }

    @Test
    public void twoRowsSelectedInTheActionModeAreDeletedOnEveryPage() {
        for (String day : DAYS) {
            subject(day + " 1", day, "08:00", "09:00", "No");
            subject(day + " 2", day, "10:00", "11:00", "No");
            subject(day + " 3", day, "12:00", "13:00", "No");
        }
        TimetableActivity timetable = open(TimetableActivity.class, new Intent());

        for (int i = 0; i < DAYS.length; i++) {
            RecyclerView list = page(timetable, i);
            // A long click starts the action mode with row 0 selected.
            list.getChildAt(0).performLongClick();
            layout(timetable);
            // In action mode a click selects row 2 instead of opening the editor, so no activity
            // starts.
            list.getChildAt(2).performClick();
            assertNull(shadowOf(timetable).getNextStartedActivity());
            // Delete is a shown text in the action mode bar, and tap lays the screen out again
            // afterwards.
            tap(timetable, "Delete");

            assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList(DAYS[i] + " 2 10:00 to 11:00"), rows(list));
            // Two of the 21 subjects go on each page, so 19 remain after Monday and 7 after
            // Sunday; the other days' rows are untouched.
            assertEquals(7 * 3 - 2 * (i + 1), subjects().getSubjects().size());
        }
    }

    @Test
    public void doneLeavesTheActionModeAndDeletesNothing() {
        subject("Maths", "Monday", "08:00", "09:00", "No");
        subject("Physics", "Monday", "10:00", "11:00", "No");
        TimetableActivity timetable = open(TimetableActivity.class, new Intent());
        RecyclerView list = page(timetable, 0);
        list.getChildAt(0).performLongClick();
        layout(timetable);

        // Done ends the action mode with nothing deleted.
        tap(timetable, "Done");

        assertNull(withText(timetable.getWindow().getDecorView(), "Delete"));
        assertEquals(2, subjects().getSubjects().size());
        list.getChildAt(1).performClick();
        // Outside the action mode a click opens the editor again and passes the subject id as a
        // string. Physics was stored second, so the id is "2".
        assertEquals("2", shadowOf(timetable).getNextStartedActivity().getStringExtra("com.jalbevik.attendancekeeper.id"));
    }

    @Test
    public void timeThatIsNotATimeIsRefused() {
        // Opens the editor directly for a new subject, with only the day given as an extra.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), SubjectEditActivity.class)
                .putExtra("com.jalbevik.attendancekeeper.day", "Friday");
        // "9am" is not in HH:mm form, so the save is refused.
        SubjectEditActivity editor = fill(open(SubjectEditActivity.class, add), "Maths", "9am", "10:00");

        assertFalse(editor.isFinishing());
        assertEquals("Times are HH:mm", ShadowToast.getTextOfLatestToast());
        assertTrue(subjects().getSubjects().isEmpty());
        // A refused save writes neither a subject nor an attendance record.
        assertTrue(new AttendanceStore(editor).getAttendances().isEmpty());
    }
}
