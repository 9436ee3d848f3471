/*
 * Robolectric tests of the reminder screen. The first test follows the whole path from the home
 * FAB: picking a time, typing a message, searching verses with favourite toggling and insertion,
 * choosing a repeat, scheduling, and then checking the repeating alarm, the saved texts and the
 * confirmation screen. Other tests cover refusal of a missing time or blank message, cancelling by
 * message text, and where each confirmation button leads. alarms() reads the shadow AlarmManager
 * and pickTime() drives the TimePickerDialog the time button opens.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MeditationReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        // Looked up on every call, so the list it gives reflects the alarms scheduled up to that
        // moment.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private static void pickTime(MeditationReminder screen, int hour, int minute) {
        screen.findViewById(R.id.b_time).performClick();
        // The time button must have opened a TimePickerDialog, which is now the latest dialog
        // shown.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // updateTime only moves the picker; the positive button is what hands the time to the
        // screen's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the listener posted, so the chosen time is on screen before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fabReminderWithVerseSchedulesRepeatingAlarmSavesTextsAndConfirms() {
        AppHost.install();
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MeditationReminder.class.getName(), next.getComponent().getClassName());
        MeditationReminder screen = Robolectric.buildActivity(MeditationReminder.class, next).setup().get();

        // Three hours ahead, wrapping past midnight: at 22:00 this gives hour 1.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24;
        pickTime(screen, hour, 15);
        // %02d pads the hour, so hour 1 is shown as 01:15.
        String time = String.format(Locale.getDefault(), "%02d:15", hour);
        assertEquals(time, ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_message)).setText("Pray for strength");

        // Verse search: one hit for "WARFARE"; its star toggles the favourite, its text inserts it.
        screen.findViewById(R.id.btn_search_terms).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_search_term)).setText("WARFARE");
        // The term is upper case while the verse reads "warfare", so the single match shows the
        // search ignores case.
        search.findViewById(R.id.btn_do_search).performClick();
        assertEquals("1 verses found", ((TextView) search.findViewById(R.id.tv_result_count)).getText().toString());
        ListView list = search.findViewById(R.id.list_results);
        // The row is taken from the adapter directly, with no recycled view, so its buttons can be
        // clicked.
        View row = list.getAdapter().getView(0, null, list);
        String verse = "2 Corinthians 10:4: For the weapons of our warfare are not carnal, but mighty through God to the pulling down of strong holds;";
        SharedPreferences favourites = app.getSharedPreferences("FavoritePrefs", Context.MODE_PRIVATE);
        // The first click adds the verse to the favourites set and the second removes it again.
        row.findViewById(R.id.btn_star).performClick();
        assertTrue(favourites.getStringSet("favorites", null).contains(verse));
        row.findViewById(R.id.btn_star).performClick();
        assertFalse(favourites.getStringSet("favorites", null).contains(verse));
        // Tapping the text copies the verse, in reference-then-text form, into the warfare field
        // and closes the dialog.
        row.findViewById(R.id.tv_verse_text).performClick();
        assertEquals(verse, ((EditText) screen.findViewById(R.id.et_message_warfare)).getText().toString());
        assertFalse(search.isShowing());

        ((Spinner) screen.findViewById(R.id.spinner_repeat)).setSelection(2); // Every 30 minutes
        screen.findViewById(R.id.b_schedule).performClick();

        // Expected trigger is today at the picked hour, 15 minutes, with seconds and milliseconds
        // at zero.
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, hour);
        expected.set(Calendar.MINUTE, 15);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        // This moves the date only when the three-hour step wrapped past midnight: at 22:40 the
        // time 01:15 today is already past, so it becomes 01:15 tomorrow.
        if (expected.before(Calendar.getInstance())) {
            expected.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(expected.getTimeInMillis(), scheduled.get(0).getTriggerAtMs());
        // Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
        assertEquals(30 * 60 * 1000L, scheduled.get(0).getIntervalMs());
        // The PendingIntent's saved intent targets AlarmReceiver and carries the message as its
        // action.
        Intent fire = shadowOf(scheduled.get(0).operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fire.getComponent().getClassName());
        assertEquals("Pray for strength", fire.getAction());

        SharedPreferences saved = app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // The time string, the message and the inserted verse are saved under three separate keys.
        assertEquals(time, saved.getString("KEY_TEXT1", null));
        assertEquals("Pray for strength", saved.getString("KEY_TEXT2", null));
        assertEquals(verse, saved.getString("KEY_TEXT3", null));

        // Scheduling also starts the confirmation screen, which is built from that intent so it
        // can show the passed time and message.
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(SuccessMeditationPrompterScheduled.class.getName(), next.getComponent().getClassName());
        SuccessMeditationPrompterScheduled done =
                Robolectric.buildActivity(SuccessMeditationPrompterScheduled.class, next).setup().get();
        assertEquals(time, ((TextView) done.findViewById(R.id.et_time)).getText().toString());
        assertEquals("Pray for strength", ((TextView) done.findViewById(R.id.et_message)).getText().toString());
    }

    @Test
    public void scheduleRefusesMissingTimeOrMessage() {
        MeditationReminder screen = Robolectric.buildActivity(MeditationReminder.class).setup().get();
        EditText message = screen.findViewById(R.id.et_message);
        message.setText("Pray");
        // With a message but no time, scheduling is refused with a toast.
        screen.findViewById(R.id.b_schedule).performClick(); // no time
        assertEquals("Please select a time and enter a message", ShadowToast.getTextOfLatestToast());
        pickTime(screen, 7, 0);
        message.setText("   ");
        // With a time set, a message of only spaces is still refused, so blank text counts as
        // missing.
        screen.findViewById(R.id.b_schedule).performClick(); // blank message
        // Two toasts show that the second refusal produced a new toast rather than leaving the
        // first one as the latest.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please select a time and enter a message", ShadowToast.getTextOfLatestToast());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cancelRemovesTheAlarmOfThatMessage() {
        // An alarm is created directly for the message, so cancel can be checked without going
        // through scheduling first.
        new AlarmHandler(app).createAlarm(Calendar.getInstance(), "Evening prayer", 3);
        assertEquals(1, alarms().getScheduledAlarms().size());
        MeditationReminder screen = Robolectric.buildActivity(MeditationReminder.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_message)).setText("Evening prayer");
        // Cancel finds the alarm by the message text now in the field.
        screen.findViewById(R.id.b_cancel).performClick();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // The stored set must still exist after cancel, because isEmpty on a null set would throw.
        assertTrue(app.getSharedPreferences("ALARMS_PREFS", Context.MODE_PRIVATE)
                .getStringSet("ALARM_SET", null).isEmpty());
        assertEquals("Reminder cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmationButtonsLeadHomeToPrompterAndBackToReminder() {
        SuccessMeditationPrompterScheduled done =
                Robolectric.buildActivity(SuccessMeditationPrompterScheduled.class).setup().get();
        // Searching from the root view reaches every button on the screen.
        View root = done.findViewById(R.id.jj).getRootView();
        String[] expected = {MainActivity.class.getName(), MeditationPrompter.class.getName(),
                MeditationReminder.class.getName()};
        String[] labels = {"Home", "Start prompter", "Update reminder"};
        for (int i = 0; i < 3; i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches labels ignoring case, in either the text or the content
            // description, and the first match is clicked.
            root.findViewsWithText(found, labels[i],
                    View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            found.get(0).performClick();
            // Each click's started activity is taken from the queue in turn, so every button is
            // checked on its own.
            assertEquals(expected[i], shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
