/*
 * Runs a foreground service that keeps an ongoing, low-importance notification showing the text
 * passed in the "inputExtra" extra. Each start command makes sure the channel exists, builds the
 * notification and promotes the service to the foreground. On Android 10 and later it also
 * declares the data-sync foreground type. Binding is refused, and returning START_NOT_STICKY means
 * the system does not restart the service after killing it.
 */
package com.app.manfire;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Started by MainActivity; shows the "inputExtra" text in an ongoing notification.
 */
public class BackgroundService extends Service {
    private static final String CHANNEL_ID = "background_service_channel";
    // AudioAdapter posts with id 1, so this one uses its own id.
    private static final int NOTIFICATION_ID = 2;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY the system never restarts the service with a null intent, so
        // intent is dereferenced directly; a missing extra just leaves the notification without
        // content text.
        String input = intent.getStringExtra("inputExtra");

        // On Android 8 and later the channel must exist before startForeground posts the
        // notification that uses CHANNEL_ID.
        createNotificationChannel();

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(input)
                .setSmallIcon(R.drawable.ic_icon)
                .setOngoing(true)
                .build();

        // The three-argument startForeground that takes a service type exists only from API 29
        // (Q), so older devices use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }

        return START_NOT_STICKY;
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Background Service", NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes every bind attempt fail, so the service can only be used through
        // start commands.
        return null;
    }
}
