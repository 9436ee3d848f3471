/*
 * Checks the screen a reminder notification opens. The test seeds "MySharedPref" with a time, an
 * older message and a verse, and posts a notification through NotificationsHandler. It then fires
 * the notification's content intent and builds the activity that intent started. Finally it checks
 * the shown fields and the four buttons: copy, speak, write and start.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ReminderStarterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(MeditationReminderStarter screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationTapShowsReminderAndItsButtonsCopyReadWriteAndStart() throws Exception {
        // KEY_TEXT2 holds a different message than the notification, so the shown message must
        // come from the notification and not from this key.
        app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit()
                .putString("KEY_TEXT1", "06:30").putString("KEY_TEXT2", "older message")
                .putString("KEY_TEXT3", "Psalm 23:1: The LORD is my shepherd; I shall not want.").commit();
        new NotificationsHandler(app).createNotification("Be still");
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // send fires the PendingIntent, and Robolectric records the activity start on the
        // application.
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        MeditationReminderStarter screen =
                Robolectric.buildActivity(MeditationReminderStarter.class, tapped).setup().get();

        assertEquals("06:30", text(screen, R.id.et_time));
        assertEquals("Be still", text(screen, R.id.et_message));
        assertEquals("Psalm 23:1: The LORD is my shepherd; I shall not want.", text(screen, R.id.et_message_warfare));
        // Copy and play both use the message and the verse joined by a newline.
        String reminder = "Be still\nPsalm 23:1: The LORD is my shepherd; I shall not want.";

        screen.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(reminder, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.btnPlay).performClick();
        // The shadow records the text last passed to speak on the most recent TextToSpeech
        // instance.
        assertEquals(reminder, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        screen.findViewById(R.id.btnWrite).performClick();
        // Write opens the notes list, and start opens AudioPrompter.
        assertEquals(CreateNotes.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.get_started).performClick();
        assertEquals(AudioPrompter.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
