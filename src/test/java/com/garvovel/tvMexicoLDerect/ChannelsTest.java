/*
 * Checks the country list and both channel grids under Robolectric. Each list button must start
 * its own grid. On a grid or on the server screen, the first tap may only show an ad dialog, and
 * the second tap starts the next screen. Clicks are simulated with performClick, and the started
 * intent is read from the activity's shadow.
 */
package com.garvovel.tvMexicoLDerect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    @Test
    public void countryListOpensEachGrid() {
        list_tv list = Robolectric.buildActivity(list_tv.class).setup().get();
        assertEquals(mexico.class.getName(), tap(list, R.id.mexico).getComponent().getClassName());
        assertEquals(usa.class.getName(), tap(list, R.id.usa).getComponent().getClassName());
    }

    @Test
    public void mexicoGridShowsTheAdOnceThenOpensTheServers() {
        grid(mexico.class);
    }

    @Test
    public void usaGridShowsTheAdOnceThenOpensTheServers() {
        grid(usa.class);
    }

    /** The first tap on any channel shows the ad; the next, on any channel, opens list2. tv1 to tv4 close the grid, tv5 to tv18 don't. */
    private static void grid(Class<? extends Activity> type) {
        Activity grid = Robolectric.buildActivity(type).setup().get();
        // The ad comes from tv3, a channel that would close the grid, and the opening tap is tv7,
        // which doesn't close it, so the grid stays open.
        assertAdThenOpens(grid, R.id.tv3, R.id.tv7, list2.class);
        assertFalse(grid.isFinishing());

        // A fresh grid starts the ad-then-open sequence over. This time tv18 shows the ad, and tv4
        // opens list2 and closes the grid.
        grid = Robolectric.buildActivity(type).setup().get();
        assertAdThenOpens(grid, R.id.tv18, R.id.tv4, list2.class);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void serverScreenShowsTheAdThenGoesBackToTheStart() {
        list2 servers = Robolectric.buildActivity(list2.class).setup().get();
        assertAdThenOpens(servers, R.id.server1, R.id.server1, MainActivity.class);
        assertTrue(servers.isFinishing());
    }

    private static void assertAdThenOpens(Activity screen, int first, int second, Class<?> opened) {
        // The count is taken before the tap instead of expecting zero, because the dialog list
        // keeps earlier dialogs within a test. In the second grid it starts at 1 and must reach 2.
        int ads = ShadowDialog.getShownDialogs().size();
        assertNull(tap(screen, first));
        assertEquals(ads + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());

        // The second tap must start the expected screen and show no further ad, so the count stays
        // at ads + 1.
        assertEquals(opened.getName(), tap(screen, second).getComponent().getClassName());
        assertEquals(ads + 1, ShadowDialog.getShownDialogs().size());
    }

    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Null when the click started nothing. getNextStartedActivity also removes the intent from
        // the queue, so each tap sees only what it started.
        return shadowOf(screen).getNextStartedActivity();
    }
}
