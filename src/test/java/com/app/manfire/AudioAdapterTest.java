/*
 * Exercises the audio rows on MainActivity's home screen. Setup clears the first-launch flag,
 * records every MediaPlayer data source through the media info provider and waits until the first
 * row is bound. The helpers idle the main looper before fetching a bound view holder, and they
 * read the playback notification posted under id 1. The tests click a row, its download and share
 * buttons, the header card and the fab. They assert on data sources, toasts, the notification,
 * DownloadManager requests and started activities. They also check the player's state after
 * destroy, read through reflection on AudioAdapter's mediaPlayer field.
 */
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
import android.media.MediaPlayer;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioAdapterTest {

    /**
     * The first row's stream. The play, download and share paths are all expected to use this
     * exact URL.
     */
    private static final String STREAM = "https://media.example/media/audio/morning_faith.mp3";
    /**
     * Filled in the order that sources are requested, so the last entry is the source most
     * recently set on a player.
     */
    private final List<DataSource> sources = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity home;
    private RecyclerView list;

    @Before
    public void openHome() {
        AppHost.install();
        // Replaces the provider that AppHost.install set. It keeps the same 2000 ms duration and
        // zero preparation delay, and also records each source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        // With isFirstTime false, MainActivity shows the home screen instead of handing over to
        // onboarding. commit writes the value before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstTime", false).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        list = home.findViewById(R.id.recyclerView);
        // Rows are bound only after the list's data arrives, so setup waits up to ten seconds for
        // position 0.
        assertTrue(AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
    }

    private AudioAdapter.AudioViewHolder row0() {
        return row(0);
    }

    private AudioAdapter.AudioViewHolder row(int position) {
        // Idling first lets pending layout run. The result is null if the position is not laid
        // out.
        shadowOf(Looper.getMainLooper()).idle();
        return (AudioAdapter.AudioViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private Notification playing() {
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when no notification with id 1 is currently posted, which is how the pause
        // and stop cases are checked.
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void rowTapPlaysItsStreamWithANotificationAndASecondTapPauses() {
        row0().itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last recorded source is the one that this click set.
        assertEquals(DataSource.toDataSource(STREAM), sources.get(sources.size() - 1));
        assertEquals("Playing audio", ShadowToast.getTextOfLatestToast());
        assertEquals("Playing: Morning Faith", playing().extras.getString(Notification.EXTRA_TITLE));

        // A second tap on the same row pauses playback, and the notification is removed as well.
        row0().itemView.performClick();
        assertEquals("Audio paused", ShadowToast.getTextOfLatestToast());
        assertNull(playing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone-sized screen shows a second row
    public void startingAnotherRowEndsTheFirstRowsProgressAndLeavingReleasesThePlayer() throws Exception {
        AudioAdapter.AudioViewHolder first = row0();
        first.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(1).itemView.performClick();
        // 1500 ms of looper time lets any periodic progress updates run. The first row's seek bar
        // must still read 0 afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0, first.seekBar.getProgress());

        // mediaPlayer is private, so reflection reads the single player field the adapter holds.
        Field player = AudioAdapter.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        // Taking the activity through pause, stop and destroy must release the player, which
        // ShadowMediaPlayer reports as state END.
        controller.pause().stop().destroy();
        MediaPlayer shared = (MediaPlayer) player.get(list.getAdapter());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(shared).getState());
    }

    @Test
    public void downloadEnqueuesTheStreamIntoDownloads() {
        row0().download.performClick();
        DownloadManager manager = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // One tap gives exactly one request.
        assertEquals(1, shadowOf(manager).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals(STREAM, request.getUri().toString());
        // The destination file is named after the row's title with an mp3 extension, under the
        // Download directory.
        assertTrue(request.getDestination().getPath().endsWith("/Download/Morning Faith.mp3"));
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserWithTheStreamUrl() {
        row0().share.performClick();
        // The chooser wraps the share intent in EXTRA_INTENT. Only the end of its text is checked,
        // so other text may come before the URL.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STREAM));
    }

    @Test
    public void headerCardAndFabStopPlayback() {
        row0().itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the header card stops playback, so no notification remains.
        home.findViewById(R.id.cardheader).performClick();
        assertNull(playing());

        // Stopped, not paused: the next tap plays the row again rather than pausing it.
        row0().itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Playing: Morning Faith", playing().extras.getString(Notification.EXTRA_TITLE));

        // The fab both stops playback and opens MeditationReminder.
        home.findViewById(R.id.fab).performClick();
        assertNull(playing());
        assertEquals(MeditationReminder.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
