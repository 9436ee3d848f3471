/*
 * Handles a fired reminder broadcast by posting a notification, opening MeditationReminderStarter
 * and playing a bundled sound, all with one message string. The message comes from the
 * ALARM_MESSAGE extra, or else from the intent action. The static player field is shared across
 * receiver instances, so the latest sound's player is the one kept referenced.
 */
package com.app.manfire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmReceiver";
    // Holds the playing sound after onReceive returns, so the player is not collected mid-playback.
    private static MediaPlayer alarmPlayer;

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("ALARM_MESSAGE");

        // Intents built by AlarmHandler set only the action to the reminder name and carry no
        // extra, so this fallback supplies their message.
        if (message == null) {
            Log.e(TAG, "Received intent with null message, using default action instead");
            message = intent.getAction();
        }

        if (message != null) {
            Log.d(TAG, "Received alarm message: " + message);

            // Utwórz powiadomienie
            NotificationsHandler notificationHandler = new NotificationsHandler(context);
            notificationHandler.createNotification(message);

            // Uruchom aktywność
            Intent activityIntent = new Intent(context, MeditationReminderStarter.class);
            // A receiver's context is not an Activity, so starting an activity from it requires a
            // new task.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityIntent.putExtra("ALARM_MESSAGE", message);
            context.startActivity(activityIntent);

            // Odtwórz dźwięk
            playAlarmSound(context);
        } else {
            Log.e(TAG, "Received null alarm message and null action");
        }
    }

    private void playAlarmSound(Context context) {
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = MediaPlayer.create(context, R.raw.manfire_reminder);
            if (mediaPlayer != null) {
                Log.d(TAG, "Playing alarm sound");
                // The static field keeps the player alive until playback ends. It is released only
                // here or in the catch.
                alarmPlayer = mediaPlayer;
                mediaPlayer.setOnCompletionListener(mp -> {
                    mp.release();
                    // A later alarm may have replaced the field with its own player, so the field
                    // is cleared only if it still points to this one.
                    if (alarmPlayer == mp) {
                        alarmPlayer = null;
                    }
                    Log.d(TAG, "Alarm sound playback completed and MediaPlayer released");
                });
                mediaPlayer.start();
            } else {
                Log.e(TAG, "Failed to create MediaPlayer");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error playing alarm sound: " + e.getMessage(), e);
            // Once start fails, the completion listener never runs, so the player must be released
            // here.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }
}
