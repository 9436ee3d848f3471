package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioAdapterTest {

    private static final String STREAM = "https://media.example/media/audio/morning_faith.mp3";
    private final List<DataSource> sources = new ArrayList<>();
    private MainActivity home;
    private RecyclerView list;

    @Before
    public void openHome() {
        AppHost.install();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstTime", false).commit();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = home.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
    }

    private AudioAdapter.AudioViewHolder row0() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AudioAdapter.AudioViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    private Notification playing() {
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void rowTapPlaysItsStreamWithANotificationAndASecondTapPauses() {
        row0().itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(STREAM), sources.get(sources.size() - 1));
        assertEquals("Playing audio", ShadowToast.getTextOfLatestToast());
        assertEquals("Playing: Morning Faith", playing().extras.getString(Notification.EXTRA_TITLE));

        row0().itemView.performClick();
        assertEquals("Audio paused", ShadowToast.getTextOfLatestToast());
        assertNull(playing());
    }

    @Test
    public void downloadEnqueuesTheStreamIntoDownloads() {
        row0().download.performClick();
        DownloadManager manager = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals(STREAM, request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/Download/Morning Faith.mp3"));
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserWithTheStreamUrl() {
        row0().share.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STREAM));
    }

    @Test
    public void headerCardAndFabStopPlayback() {
        row0().itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.cardheader).performClick();
        assertNull(playing());

        // Stopped, not paused: the next tap plays the row again rather than pausing it.
        row0().itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Playing: Morning Faith", playing().extras.getString(Notification.EXTRA_TITLE));

        home.findViewById(R.id.fab).performClick();
        assertNull(playing());
        assertEquals(MeditationReminder.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
