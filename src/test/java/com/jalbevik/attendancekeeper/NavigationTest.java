/*
 * Robolectric tests of moving between screens through the navigation drawer, the settings screen
 * and the toolbar. The openDrawer helper opens the left drawer without animation and lays the
 * activity out, so the drawer rows exist as child views before a test clicks them. Back and menu
 * behaviour are then checked against the drawer's state.
 */
package com.jalbevik.attendancekeeper;

import static com.jalbevik.attendancekeeper.Screens.layout;
import static com.jalbevik.attendancekeeper.Screens.next;
import static com.jalbevik.attendancekeeper.Screens.open;
import static com.jalbevik.attendancekeeper.Screens.record;
import static com.jalbevik.attendancekeeper.Screens.subject;
import static com.jalbevik.attendancekeeper.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.ListView;

import com.blanyal.attendancejournal.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static void openDrawer(DrawerActivity activity) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.LEFT, false);
        // Without this layout the drawer list has no child views, so getChildAt in the tests would
        // return null.
        layout(activity);
    }

    @Test
    public void drawerRowOpensItsScreen() throws Exception {
        HomeAlternateActivity home = open(HomeAlternateActivity.class, new Intent());
        openDrawer(home);
        ListView rows = (ListView) home.findViewById(R.id.drawer_list);
        assertEquals("Timetable", ((DrawerItem) rows.getAdapter().getItem(2)).getTitle());

        // performItemClick needs the row's view, which exists only after the layout done in
        // openDrawer.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        // Advances the main looper clock by 250 ms, so a start posted with a delay of up to that
        // has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        assertTrue(home.isFinishing());
        assertEquals(TimetableActivity.class, next(home).getClass());
    }

    @Test
    public void changedPercentageSettingShowsOnTheHome() throws Exception {
        subject("Maths", "Monday", "09:00", "10:00", "No");
        record("Maths", 8, 2);
        record("Physics", 1, 3);
        // Built with its own controller so that the same instance can be paused and resumed after
        // the setting changes.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // 52.50 is the mean of Maths at 80% and Physics at 25%.
        assertEquals("52.50%", text(home, R.id.home_percent));

        home.findViewById(R.id.drawer_settings).performClick();
        SettingsActivity settings = (SettingsActivity) next(home);
        PreferenceScreen screen = settings.getPreferenceScreen();
        ((ListPreference) screen.findPreference("percentage_type")).setValue("1");
        // The figure is checked after a pause and resume. With type "1" it is the pooled total, 9
        // attended of 14, which is 64.29%.
        controller.pause().resume();

        assertEquals("64.29%", text(home, R.id.home_percent));

        // Clicks the preference at position 2 of the screen's list, which opens the Licenses
        // activity.
        screen.onItemClick(settings.getListView(), null, 2, 2);
        Licenses licenses = (Licenses) next(settings);
        // The toolbar's up arrow finishes Licenses.
        Screens.up(licenses, R.id.toolbar);
        assertTrue(licenses.isFinishing());
    }

    @Test
    public void settingsActionIsHiddenWhileTheDrawerIsOpen() {
        SubjectsActivity subjects = open(SubjectsActivity.class, new Intent());
        Toolbar toolbar = (Toolbar) subjects.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_settings).isVisible());

        openDrawer(subjects);
        // Rebuilding the menu can be posted, so the layout that follows, which idles the looper,
        // lets the rebuild run before the check.
        subjects.invalidateOptionsMenu();
        layout(subjects);

        assertFalse(toolbar.getMenu().findItem(R.id.action_settings).isVisible());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        HomeAlternateActivity home = open(HomeAlternateActivity.class, new Intent());
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        openDrawer(home);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // Back with the drawer open must close the drawer and not finish the activity.
        home.onBackPressed();
        // the drawer slides shut as the window draws
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Runs at most 60 frames of 20 ms, 1.2 s of simulated time, and stops as soon as the
        // drawer reports closed.
        for (int frame = 0; frame < 60 && drawer.isDrawerOpen(Gravity.LEFT); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(home.isFinishing());
    }
}
