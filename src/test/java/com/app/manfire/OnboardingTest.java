/*
 * Walks a first launch end to end, building each next screen by hand from the intent the previous
 * one started. MainActivity finishes at once and sends the user to FirstTimeUser, then to
 * FirstTimeUserSettings. The settings screen refuses to save with no category chosen; once one is
 * chosen, it stores the choices in "MediaPreferences", clears "isFirstTime" in "MyPrefs" and opens
 * FirstTimeCongratulations. Its button returns to MainActivity, which on this second launch stays
 * open.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the next start the application recorded and fails unless it targets the expected
     * activity; if nothing was started, the intent is null and the call throws.
     */
    private Intent next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstLaunchWalksThroughOnboardingAndSecondLaunchGoesHome() {
        AppHost.install();

        // Nothing has been stored yet, so the first launch finishes MainActivity and starts the
        // welcome screen.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        Activity welcome = Robolectric.buildActivity(FirstTimeUser.class, next(FirstTimeUser.class)).setup().get();
        welcome.findViewById(R.id.btn_proceed).performClick();

        Activity settings = Robolectric.buildActivity(FirstTimeUserSettings.class,
                next(FirstTimeUserSettings.class)).setup().get();
        settings.findViewById(R.id.btnSavePreferences).performClick();
        assertEquals("Please select at least one category", ShadowToast.getTextOfLatestToast());
        // The refused save starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        GridLayout grid = settings.findViewById(R.id.gridLayoutCategories);
        // The test relies on grid order: child 0 is deliverance and child 2 is faith.
        Button deliverance = (Button) grid.getChildAt(0);
        Button faith = (Button) grid.getChildAt(2);
        assertEquals("faith", faith.getText().toString());
        deliverance.performClick();
        faith.performClick();
        faith.performClick(); // toggled off again
        ((Spinner) settings.findViewById(R.id.spinnerSubcategories)).setSelection(1);
        ((Switch) settings.findViewById(R.id.switchAudioVideo)).performClick();
        settings.findViewById(R.id.btnSavePreferences).performClick();
        assertTrue(settings.isFinishing()); // Back from home does not reopen it

        SharedPreferences media = app.getSharedPreferences("MediaPreferences", Context.MODE_PRIVATE);
        // Faith was clicked twice and so is off, leaving only deliverance.
        assertEquals(Collections.singleton("deliverance"), media.getStringSet("SelectedCategories", null));
        // Spinner position 1 is saved as "5minutes".
        assertEquals("5minutes", media.getString("SelectedSubcategory", null));
        assertTrue(media.getBoolean("PlayVideos", false));
        // A default of true means the flag was written as false.
        assertFalse(app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));

        Activity done = Robolectric.buildActivity(FirstTimeCongratulations.class,
                next(FirstTimeCongratulations.class)).setup().get();
        assertTrue(AppHost.screen(done).contains("Get started"));
        done.findViewById(R.id.get_started).performClick();

        // The second launch decides in onCreate: it stays and shows the home screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).create().get();
        assertFalse(home.isFinishing());
        assertNotNull(home.findViewById(R.id.drawer_layout));
        // The home screen starts no further redirect.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
