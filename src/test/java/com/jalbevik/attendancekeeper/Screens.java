/*
 * Static helpers shared by the Robolectric tests, all working on the test application's context.
 * Screens are opened through open or next, which lay them out at 1080x1920 after setup so views
 * have sizes and posted work has run. tap and text then act on what has been laid out.
 */
package com.jalbevik.attendancekeeper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as a user: fill the stores, open screens, lay them out, find and tap what they show. */
final class Screens {

    static void subject(String title, String day, String start, String end, String star) {
        // The argument order differs from the Subject constructor, which takes the star before the
        // times and the day last. The id passed is 0.
        new SubjectRepository(RuntimeEnvironment.getApplication()).addSubject(new Subject(0, title, star, start, end, day));
    }

    static void record(String title, int attended, int bunked) {
        // The counts are stored as strings, and only an attendance record is written, with no
        // timetable subject.
        new AttendanceStore(RuntimeEnvironment.getApplication()).addAttendance(new Attendance(title, "" + attended, "" + bunked, ""));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the activity visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layout(activity);
        return activity;
    }

    /** Opens the activity that the given one started last. */
    static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the queue. When nothing was started the
        // intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void layout(Activity activity) {
        // Idles first so posted work is done before measuring, then idles again for the work the
        // layout itself posts.
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        idle();
    }

    /** Taps the toolbar's navigation (up or back) arrow. */
    static void up(Activity activity, int toolbarId) {
        ViewGroup toolbar = (ViewGroup) activity.findViewById(toolbarId);
        // Clicks every ImageButton child, not just the first one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown view whose text is the given one, or null. */
    static View withText(View view, String text) {
        // A view that is not shown is never returned, but its children are still searched.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(Activity activity, String text) {
        // Throws a NullPointerException when no shown view has the text.
        withText(activity.getWindow().getDecorView(), text).performClick();
        layout(activity);
    }
}
