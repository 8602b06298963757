/*
 * Starts the app as a launcher would under Robolectric and prints what the first real screen
 * shows, for looking at the app rather than checking it. It asserts nothing and fails only if
 * starting an activity throws.
 */
package com.jalbevik.attendancekeeper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the launcher activity named in the manifest, follows it to the
 * activity it starts when it finishes itself, and prints the texts on that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows only one hop, and only when the launcher activity has finished itself after
        // starting another.
        if (activity.isFinishing() && next != null) {
            activity = open(next);
        }
        System.out.println("== " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idles the main looper but, unlike Screens.open, runs no layout pass; printing the texts
        // does not need view sizes.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view) {
        // Walks depth-first in child order and skips empty texts. Views that are not shown are
        // printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
