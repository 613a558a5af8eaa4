/*
 * Checks that the manifest's launcher entry is MainActivity, and that creating it starts the email
 * screen, MainActivity3, and finishes at once.
 */
package com.garvovel.tvMexicoLDerect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheEmailScreenAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // Building with the launch intent mirrors a real start. Nothing really launches under
        // Robolectric, so the started screen is read from the shadow's queue.
        MainActivity start = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity3.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
