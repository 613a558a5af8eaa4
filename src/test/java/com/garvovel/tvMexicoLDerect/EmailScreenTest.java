/*
 * Drives the email screen the way the app reaches it, built from the intent that MainActivity
 * starts. Rate opens a store link, or the address stored at mexico/server once one exists. Login
 * works only after rate: it checks the trimmed email, shows a toast and opens the country list,
 * and a valid address is also pushed under email. Database contents are read back through a
 * listener that is added and removed at once.
 */
package com.garvovel.tvMexicoLDerect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailScreenTest {
    private MainActivity3 screen;

    @Before
    public void openFromTheStart() {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen is built from the intent that the start screen actually started, so it
        // matches what launch produces.
        screen = Robolectric.buildActivity(MainActivity3.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    @Test
    public void rateThenLoginPushesTheEmailAndOpensTheCountryList() {
        Intent browse = tap(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("market://details?id=com.garvovel.tvMexicoLDerect", browse.getDataString());

        // Once mexico/server holds a value, rate opens that address instead of the store page, so
        // this write has to follow the first rate check.
        FirebaseDatabase.getInstance().getReference().child("mexico/server").setValue("https://tv.test/live");
        assertEquals("https://tv.test/live", tap(R.id.rate).getDataString());

        ((EditText) screen.findViewById(R.id.email)).setText("  ab@cd.ef ");
        // The address is padded with spaces to show that it is trimmed before both the check and
        // the push.
        assertEquals(list_tv.class.getName(), tap(R.id.saveData).getComponent().getClassName());
        assertEquals("email valid", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Pushed records sit under generated keys, so the test searches the children of email for
        // a map holding only the trimmed address.
        assertTrue(((Map<?, ?>) stored("email")).containsValue(Map.of("email", "ab@cd.ef")));
    }

    @Test
    public void loginBeforeRateOnlyShowsMoreApp() {
        ((EditText) screen.findViewById(R.id.email)).setText("ab@cd.ef");
        assertNull(tap(R.id.saveData));
        assertEquals("More App", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void shortEmailStoresNothingAndStillOpensTheCountryList() {
        tap(R.id.rate);
        // The email node is captured first, so the equality check below shows that the short
        // address added nothing, whatever the database already held.
        Object before = stored("email");
        ((EditText) screen.findViewById(R.id.email)).setText(" a@bc.de ");
        assertEquals(list_tv.class.getName(), tap(R.id.saveData).getComponent().getClassName());
        assertEquals("email Invalid", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(before, stored("email"));
    }

    private Intent tap(int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Object stored(String path) {
        Object[] value = new Object[1];
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child(path);
        // Adding and then removing the listener reads the node once. This works because
        // onDataChange runs before addValueEventListener returns in the database used here.
        // value[0] stays null where nothing is stored.
        ref.removeEventListener(ref.addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            public void onCancelled(DatabaseError databaseError) {
            }
        }));
        return value[0];
    }
}
