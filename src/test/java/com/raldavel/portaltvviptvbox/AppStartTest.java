/*
 * Finds the launcher activity through the package manager's launch intent, starts it with
 * Robolectric and turns its visible view tree into text. The test prints what the first screen
 * shows, then checks that the screen is LoginActivity and that the server URL string appears as a
 * field's text or hint.
 */
package com.raldavel.portaltvviptvbox;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.portaltvviptvbox.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the manifest's launcher activity, started and printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsLoginScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity this returns null, and the next line fails
        // with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by the name the intent carries, so the test starts whatever the
        // manifest declares; setup() takes the activity through create, start and resume and makes
        // it visible.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        StringBuilder shown = new StringBuilder();
        describe(screen.getWindow().getDecorView(), shown);
        System.out.println("Started " + launch.getComponent().getClassName() + ", showing:\n" + shown);
        assertTrue(screen instanceof LoginActivity);
        assertTrue(shown.toString().contains(app.getString(R.string.server_url)));
    }

    /**
     * Walks the tree depth first and adds one line for each visible TextView, including subclasses
     * such as EditText and Button. A view that is not VISIBLE cuts off its whole subtree. A
     * TextView with empty text contributes its hint instead, and a null hint is printed as null.
     */
    static void describe(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            shown.append("  [").append(view.getClass().getSimpleName()).append("] ")
                    .append(text.getText().length() > 0 ? text.getText() : text.getHint()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
