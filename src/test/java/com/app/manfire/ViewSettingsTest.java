/*
 * Checks ViewSettings, which shows the saved media preferences and can switch the media type in
 * place. It also checks the three buttons and back, each of which starts another screen.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewSettingsTest {

    @Test
    public void showsSavedSettingsSwitchesMediaTypeAndNavigates() {
        // Seeds healing and faith with "5minutes" and videos off, which the screen shows as Audio.
        MeditationPrompterTest.savePreferences(Set.of("healing", "faith"), "5minutes", false);

        ViewSettings activity = Robolectric.buildActivity(ViewSettings.class).setup().get();
        // Set.of has no order, yet the screen shows "faith, healing", so the names are sorted
        // before they are joined.
        assertEquals("faith, healing", text(activity, R.id.tvSelectedCategories));
        assertEquals("5minutes", text(activity, R.id.tvSelectedSubcategory));
        assertEquals("Audio", text(activity, R.id.tvMediaType));

        // One click stores PlayVideos as true and relabels the type as Videos at once.
        activity.findViewById(R.id.switchPlayVideos).performClick();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MediaPreferences", Context.MODE_PRIVATE)
                .getBoolean("PlayVideos", false));
        assertEquals("Videos", text(activity, R.id.tvMediaType));

        activity.findViewById(R.id.btnSettings).performClick();
        assertEquals(Settings.class.getName(), nextStarted());
        activity.findViewById(R.id.btnViewMedia).performClick();
        assertEquals(MeditationPrompter.class.getName(), nextStarted());
        // Going back home also finishes this screen.
        activity.findViewById(R.id.goback).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());

        ViewSettings again = Robolectric.buildActivity(ViewSettings.class).setup().get();
        // Back behaves like the go-back button.
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(again.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next start recorded for the application; it throws if nothing was started.
     */
    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
