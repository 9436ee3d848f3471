/*
 * Builds and posts a high-priority reminder notification for a message, creating its channel
 * first. Tapping the notification opens MeditationReminderStarter with the message in
 * "ALARM_MESSAGE", and the notification then dismisses itself. The message's hash code is used as
 * both the PendingIntent request code and the notification id. Reminders with different messages
 * therefore appear side by side, while posting the same message again replaces the earlier one.
 */
package com.app.manfire;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the reminder notification; a tap opens MeditationReminderStarter with the message.
 */
public class NotificationsHandler {
    /**
     * Separate from BackgroundService's channel, so the two can have different importance and
     * names.
     */
    private static final String CHANNEL_ID = "manfire_reminder_channel";
    private final Context context;

    public NotificationsHandler(Context context) {
        // This context is used for strings, system services and intents for the whole life of the
        // handler.
        this.context = context;
    }

    /**
     * message must be non-null, because its hashCode is taken below.
     */
    public void createNotification(String message) {
        createNotificationChannel();

        Intent intent = new Intent(context, MeditationReminderStarter.class);
        // NEW_TASK is required to start an activity from a context that is not an activity;
        // CLEAR_TOP removes any screens above an existing MeditationReminderStarter.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ALARM_MESSAGE", message);
        // Keyed by the message like AlarmHandler's alarms, so each reminder keeps its own extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, message.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(message.hashCode(), notification);
        }
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating an existing channel keeps its original importance, so changing it here
            // has no effect on devices where the channel already exists.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(context.getString(R.string.notification_channel_desc));
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
