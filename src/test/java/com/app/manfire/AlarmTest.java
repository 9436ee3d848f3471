/*
 * Checks alarm scheduling and delivery under Robolectric. The first test creates an alarm with
 * AlarmHandler, fires it through ShadowAlarmManager and hands the recorded broadcast to the
 * receiver the manifest declares, by reflection. It then idles the main looper and inspects the
 * posted notification, the started activity and the created media players. The second test saves
 * three alarms, empties AlarmManager as a restart would, calls rescheduleAlarms and checks which
 * alarms return, with which trigger times and intervals. Both tests read the same application and
 * AlarmManager from the Robolectric environment through instance fields.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /**
     * Returns the current time shifted by hours. A negative value gives a past time, which the
     * second test uses for an alarm that has already fired. Calendar.add rolls over days, so
     * inHours(5) late in the evening lands on the next date.
     */
    private static Calendar inHours(int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar;
    }

    /**
     * Robolectric registers no manifest receiver without an intent filter, so the device's part is
     * done here: the explicit broadcast goes to the receiver the manifest declares for it.
     */
    private void deliverToManifestReceiver(Intent broadcast) throws Exception {
        // The broadcast's explicit component is looked up in the package manager. Its class name
        // is then instantiated through the no-argument constructor and called directly.
        ActivityInfo declared = app.getPackageManager().getReceiverInfo(broadcast.getComponent(), 0);
        ((BroadcastReceiver) Class.forName(declared.name).getDeclaredConstructor().newInstance())
                .onReceive(app, broadcast);
    }

    @Test
    public void firedAlarmPostsNotificationOpensReminderScreenAndPlaysSound() throws Exception {
        // Install comes first because the test later asserts on playback, and the media info
        // provider it sets lets a MediaPlayer prepare whatever source the alarm path gives it.
        AppHost.install();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from here on, so the test can count the players the
        // alarm path builds.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The third argument is 0, which the second test shows gives a zero repeat interval.
        new AlarmHandler(app).createAlarm(inHours(1), "Stand firm", 0);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        // Firing sends the alarm's PendingIntent, and Robolectric only records it as a broadcast.
        // The next line therefore delivers it by hand. get(0) is the only alarm scheduled in this
        // test.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        deliverToManifestReceiver(shadowOf(app).getBroadcastIntents().get(0));
        // Runs the work the receiver posted to the main looper before the notification, activity
        // and player checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Stand firm", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's tap target is checked apart from the activity started directly, and
        // both must carry the message under ALARM_MESSAGE.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MeditationReminderStarter.class.getName(), tap.getComponent().getClassName());
        assertEquals("Stand firm", tap.getStringExtra("ALARM_MESSAGE"));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MeditationReminderStarter.class.getName(), opened.getComponent().getClassName());
        assertEquals("Stand firm", opened.getStringExtra("ALARM_MESSAGE"));

        // Exactly one player means the alarm sound started once, and isReallyPlaying confirms that
        // it reached the playing state.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isReallyPlaying());
    }

    @Test
    public void rescheduleSetsEverySavedAlarmAgainWithItsTimeAndInterval() {
        // Kept so that their exact trigger times can be compared after rescheduling.
        Calendar morning = inHours(2);
        Calendar night = inHours(5);
        AlarmHandler handler = new AlarmHandler(app);
        handler.createAlarm(morning, "Morning, rise", 0); // a message may hold a comma
        // An interval argument of 5 is checked below to give a repeat of 4 × 60 × 60 × 1000 =
        // 14,400,000 ms.
        handler.createAlarm(night, "Night", 5);
        handler.createAlarm(inHours(-1), "Already fired", 0); // a past one-shot is not set again
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        // A restart clears AlarmManager but keeps the saved alarms.
        for (ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            // The scheduled list is copied first, so cancelling never changes the list that is
            // being iterated.
            alarmManager.cancel(alarm.operation);
        }
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // AlarmManager is empty at this point, so any alarm set afterwards comes from saved state
        // alone.
        handler.rescheduleAlarms();

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Two rather than three, because the one-shot that is already past is not set again.
        assertEquals(2, scheduled.size());
        for (ScheduledAlarm alarm : scheduled) {
            // Each PendingIntent carries the alarm's message as its intent action, which is how
            // the two alarms are told apart.
            String name = shadowOf(alarm.operation).getSavedIntent().getAction();
            if (name.equals("Morning, rise")) {
                assertEquals(morning.getTimeInMillis(), alarm.getTriggerAtMs());
                assertEquals(0, alarm.getIntervalMs());
            } else {
                assertEquals("Night", name);
                assertEquals(night.getTimeInMillis(), alarm.getTriggerAtMs());
                assertEquals(4 * 60 * 60 * 1000L, alarm.getIntervalMs());
            }
        }
        // After rescheduling, the saved set holds two entries, one for each alarm that is still
        // set.
        assertEquals(2, app.getSharedPreferences("ALARMS_PREFS", Context.MODE_PRIVATE)
                .getStringSet("ALARM_SET", null).size());
    }
}
