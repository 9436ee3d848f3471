/*
 * Verifies that creating MainActivity starts BackgroundService on both a first launch and a later
 * one. It also checks that the service, started with the launch intent, posts an ongoing
 * notification whose text is that intent's inputExtra. serviceStartedBy runs a launch, takes the
 * next started service intent and asserts its component.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent serviceStartedBy(Runnable launch) {
        launch.run();
        // getNextStartedService removes the intent it returns, so each call sees the launch that
        // was just run.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void everyMainActivityLaunchStartsServiceThatShowsInputExtraInItsNotification() {
        AppHost.install();
        // First launch (onboarding follows) and a later launch (home) both start the service.
        serviceStartedBy(() -> Robolectric.buildActivity(MainActivity.class).create());
        Intent intent = serviceStartedBy(() -> Robolectric.buildActivity(MainActivity.class).create());
        assertEquals("Performing background tasks", intent.getStringExtra("inputExtra"));

        // Builds the service with the captured intent and calls startCommand with flags 0 and
        // start id 1, which runs onStartCommand the way a real start would.
        Robolectric.buildService(BackgroundService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Performing background tasks", shadowOf(shown).getContentText());
        // The ongoing flag means the user cannot swipe the notification away.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }
}
