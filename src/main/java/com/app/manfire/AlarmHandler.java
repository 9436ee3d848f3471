package com.app.manfire;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles the creation, management, and rescheduling of alarms.
 *
 * This class provides methods to create, cancel, and reschedule alarms using
 * Android's AlarmManager. It also stores alarm information in SharedPreferences.
 */
public class AlarmHandler {
    private final Context context;
    private static final String PREF_NAME = "ALARMS_PREFS";
    private static final String ALARM_SET_KEY = "ALARM_SET";

    /**
     * Constructs an AlarmHandler with the given context.
     *
     * @param context The context.
     */
    public AlarmHandler(Context context) {
        this.context = context;
    }

    /**
     * Creates a new alarm with the specified parameters.
     *
     * @param calendar       The time to trigger the alarm.
     * @param name           The name or message of the alarm.
     * @param repeatInterval The interval for repeating the alarm (0 for non-repeating).
     */
    public void createAlarm(Calendar calendar, String name, int repeatInterval) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(name);
        // Both the action and the request code come from name. That lets cancelAlarm rebuild an
        // equal PendingIntent from the name alone, and two names with the same hash still differ
        // by action.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, name.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        long repeatIntervalMillis = getIntervalMillis(repeatInterval);

        // This fires once at the given time, even while the device is idle.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), pendingIntent);

        if (repeatInterval > 0) {
            // AlarmManager replaces any alarm set with an equal PendingIntent. For repeating
            // reminders, this repeating alarm therefore takes the place of the exact one set
            // above.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    repeatIntervalMillis, pendingIntent);
        }

        // The alarm is saved so rescheduleAlarms can rebuild it. Calling again with the same name
        // but another time or interval adds a second entry.
        saveAlarm(name, calendar.getTimeInMillis(), repeatInterval);

        String logMessage = "Manfire Reminder has been created: " + name;
        Log.d("AlarmHandler", logMessage);
    }

    /**
     * Cancels an existing alarm.
     *
     * @param name The name or message of the alarm to be canceled.
     */
    public void cancelAlarm(String name) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(name);
        // The action, request code and flags must match createAlarm to address the same alarm. If
        // none exists, FLAG_UPDATE_CURRENT creates one, which is then cancelled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, name.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        pendingIntent.cancel();
        alarmManager.cancel(pendingIntent);

        removeAlarm(name);

        String logMessage = "Manfire Reminder has been canceled: " + name;
        Log.d("AlarmHandler", logMessage);
    }

    /**
     * Reschedules all saved alarms.
     */
    public void rescheduleAlarms() {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The returned set is only read here, while createAlarm writes a fresh copy through
        // saveAlarm.
        Set<String> alarmSet = prefs.getStringSet(ALARM_SET_KEY, new HashSet<>());

        for (String alarmData : alarmSet) {
            String[] parts = alarmData.split(",(?=[^,]*(,[^,]*)?$)");
            // Only the last two commas split, so a name containing commas stays whole. A
            // non-numeric time or interval throws and stops the loop.
            if (parts.length == 3) {
                String name = parts[0];
                long timeInMillis = Long.parseLong(parts[1]);
                int repeatInterval = Integer.parseInt(parts[2]);
                if (repeatInterval == 0 && timeInMillis <= System.currentTimeMillis()) {
                    // A one-shot reminder whose time has passed has already fired, so it is
                    // dropped from the saved set instead of being set again.
                    Set<String> remaining =
                            new HashSet<>(prefs.getStringSet(ALARM_SET_KEY, new HashSet<>()));
                    remaining.remove(alarmData);
                    prefs.edit().putStringSet(ALARM_SET_KEY, remaining).apply();
                    continue;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeInMillis);
                // Saving again stores the identical string, so the set keeps one entry per alarm.
                createAlarm(calendar, name, repeatInterval);
                String logMessage = "Rescheduled Manfire Reminder: " + name;
                Log.d("AlarmHandler", logMessage);
            }
        }
    }

    /**
     * Converts the repeat interval to milliseconds.
     *
     * @param interval The repeat interval (0-5).
     * @return The interval in milliseconds, or 0 if no repeat.
     */
    private long getIntervalMillis(int interval) {
        // Every result fits in an int: case 5 is 4 * 60 * 60 * 1000 = 14,400,000 ms. Any value
        // outside 1 to 5 maps to 0.
        switch (interval) {
            case 1: // Every 5m
                return 5 * 60 * 1000;
            case 2: // Every 30m
                return 30 * 60 * 1000;
            case 3: // Every 1h
                return 60 * 60 * 1000;
            case 4: // Every 2h
                return 2 * 60 * 60 * 1000;
            case 5: // Every 4h
                return 4 * 60 * 60 * 1000;
            default:
                return 0; // No repeat
        }
    }

    /**
     * Saves the alarm information to SharedPreferences.
     *
     * @param name           The name of the alarm.
     * @param timeInMillis   The trigger time in milliseconds.
     * @param repeatInterval The repeat interval.
     */
    private void saveAlarm(String name, long timeInMillis, int repeatInterval) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Copy the stored set; the instance returned by SharedPreferences must not be modified
        Set<String> alarmSet = new HashSet<>(prefs.getStringSet(ALARM_SET_KEY, new HashSet<>()));

        // Stored as name,timeInMillis,repeatInterval, for example "Sit,1000,2".
        String alarmData = name + "," + timeInMillis + "," + repeatInterval;
        alarmSet.add(alarmData);
        prefs.edit().putStringSet(ALARM_SET_KEY, alarmSet).apply();
    }

    /**
     * Removes an alarm from SharedPreferences.
     *
     * @param name The name of the alarm to be removed.
     */
    private void removeAlarm(String name) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Set<String> alarmSet = prefs.getStringSet(ALARM_SET_KEY, new HashSet<>());
        Set<String> updatedSet = new HashSet<>();

        for (String alarmData : alarmSet) {
            // Matching the name plus a comma removes every entry for this name, whatever its time
            // or interval. Names that only start with this name are left alone.
            if (!alarmData.startsWith(name + ",")) {
                updatedSet.add(alarmData);
            }
        }

        prefs.edit().putStringSet(ALARM_SET_KEY, updatedSet).apply();
    }
}
