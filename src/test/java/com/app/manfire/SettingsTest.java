/*
 * Checks the Settings screen, which edits the same "MediaPreferences" keys as first-time setup.
 * Selected category buttons show white text and others black. The popup switch writes "PopupPrefs"
 * immediately. Save refuses an empty selection; otherwise it stores categories, duration and media
 * type and opens MeditationPrompter. A reopened screen shows the saved values again.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.Switch;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void manageGenreSavesSelectionAndOpensPrompter() {
        AppHost.install();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences media = app.getSharedPreferences("MediaPreferences", Context.MODE_PRIVATE);
        // One saved category lets the test check that the screen opens with it highlighted.
        media.edit().putStringSet("SelectedCategories", Set.of("faith")).commit();

        Settings activity = Robolectric.buildActivity(Settings.class).setup().get();
        GridLayout grid = activity.findViewById(R.id.gridLayoutCategories);
        // Selected buttons use white text and unselected ones black.
        assertEquals(Color.WHITE, button(grid, "faith").getCurrentTextColor());
        assertEquals(Color.BLACK, button(grid, "healing").getCurrentTextColor());

        // The popup switch is saved at once.
        ((Switch) activity.findViewById(R.id.switchPopup)).performClick();
        // A default of true means the click wrote false, so the switch was on before it.
        assertFalse(app.getSharedPreferences("PopupPrefs", Context.MODE_PRIVATE).getBoolean("enable_popup", true));

        // None selected: refused, nothing written, nothing opened.
        button(grid, "faith").performClick();
        activity.findViewById(R.id.btnSavePreferences).performClick();
        assertEquals("Please select at least one category", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The refused save leaves the earlier set untouched.
        assertEquals(Set.of("faith"), media.getStringSet("SelectedCategories", null));

        button(grid, "faith").performClick();
        button(grid, "healing").performClick();
        ((Spinner) activity.findViewById(R.id.spinnerSubcategories)).setSelection(1);
        ((Switch) activity.findViewById(R.id.switchAudioVideo)).setChecked(true);
        // This save has two categories, spinner position 1 and videos on.
        activity.findViewById(R.id.btnSavePreferences).performClick();

        assertEquals(Set.of("faith", "healing"), media.getStringSet("SelectedCategories", null));
        assertEquals("5minutes", media.getString("SelectedSubcategory", null));
        assertEquals(true, media.getBoolean("PlayVideos", false));
        assertEquals(MeditationPrompter.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Opened again, the screen shows the saved duration and media type, so Save keeps them.
        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        // The spinner is restored from the stored string, not just from its position.
        assertEquals("5minutes", ((Spinner) again.findViewById(R.id.spinnerSubcategories)).getSelectedItem());
        assertTrue(((Switch) again.findViewById(R.id.switchAudioVideo)).isChecked());
    }

    /**
     * Finds a grid button by its exact label; every child is cast to Button, and an unknown label
     * fails the test with an AssertionError.
     */
    private static Button button(GridLayout grid, String label) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            Button b = (Button) grid.getChildAt(i);
            if (b.getText().toString().equals(label)) {
                return b;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
