/*
 * Robolectric test of the prompter player screen, plus static helpers that are visible across the
 * package. The test saves a media selection, builds the screen and waits for the first item's URI
 * in the player. It then steps with the buttons and with vertical swipes, lets the short item end
 * so the countdown overlay appears and the next item starts, and checks that Previous during a
 * countdown stops the automatic move. After that it runs download, share and copy link through
 * checkMediaActions and leaves with the home button. currentUri reads the player attached to the
 * PlayerView, so every position check goes through what the player actually holds.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeditationPrompterTest {

    /**
     * Expected URIs join this base with the category, a short form of the subcategory and a letter
     * for each item; faith with 2minutes gives faith_2min_a.mp3, then faith_2min_b.mp3.
     */
    private static final String BASE = "https://media-app.example/media/prompter/";

    @Test
    public void playsSavedSelectionWithNavigationCountdownAndActions() {
        AppHost.install();
        Application app = RuntimeEnvironment.getApplication();
        // PlayVideos false selects audio, which matches the .mp3 items asserted below.
        savePreferences(Set.of("faith", "healing"), "2minutes", false);

        MeditationPrompter activity = Robolectric.buildActivity(MeditationPrompter.class).setup().get();
        // The known string is the receiver of equals, so a null URI before the player is set
        // simply counts as not yet matched.
        assertTrue(AppHost.idleUntil(() -> BASE.concat("faith_2min_a.mp3").equals(currentUri(activity))));

        // Next and Previous each move by one item, and they take effect at once without idling.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(BASE + "faith_2min_b.mp3", currentUri(activity));
        activity.findViewById(R.id.btnPrevious).performClick();
        assertEquals(BASE + "faith_2min_a.mp3", currentUri(activity));
        View content = activity.findViewById(R.id.content);
        // Dragging up (600 to 100) acts like Next, and dragging down acts like Previous.
        swipe(content, 600, 100);
        assertEquals(BASE + "faith_2min_b.mp3", currentUri(activity));
        swipe(content, 100, 600);
        assertEquals(BASE + "faith_2min_a.mp3", currentUri(activity));

        // The 2 s item ends: the countdown overlay shows, then the next item starts.
        View overlay = activity.findViewById(R.id.nextOverlay);
        assertTrue(AppHost.advanceUntil(() -> overlay.getVisibility() == View.VISIBLE));
        assertTrue(((TextView) activity.findViewById(R.id.nextCountdownText)).getText().toString()
                .startsWith("Next video in "));
        assertTrue(AppHost.advanceUntil(() -> BASE.concat("faith_2min_b.mp3").equals(currentUri(activity))));
        assertEquals(View.GONE, overlay.getVisibility());

        // Previous during b's countdown plays a again, and the countdown no longer moves on.
        assertTrue(AppHost.advanceUntil(() -> overlay.getVisibility() == View.VISIBLE));
        activity.findViewById(R.id.btnPrevious).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // Idling a little over four seconds with the URI still on a shows that the cancelled
        // countdown posted no move to b.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4050));
        assertEquals(BASE + "faith_2min_a.mp3", currentUri(activity));
        // Moves to b so the media actions are checked against the second item's URL.
        swipe(content, 600, 100);

        checkMediaActions(activity, BASE + "faith_2min_b.mp3");

        activity.findViewById(R.id.btnHome).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    static void savePreferences(Set<String> categories, String subcategory, boolean videos) {
        // commit stores the values synchronously, so a screen built right after reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("MediaPreferences", Context.MODE_PRIVATE).edit()
                .putStringSet("SelectedCategories", categories)
                .putString("SelectedSubcategory", subcategory)
                .putBoolean("PlayVideos", videos).commit();
    }

    /** The URI of the item the screen's player holds, or null before one is set. */
    static String currentUri(Activity activity) {
        Player player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        // Gives null when no player is attached or it holds no item; otherwise the URI of the
        // item's playback configuration.
        return player == null || player.getCurrentMediaItem() == null ? null
                : player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** Download, share and copy link of a prompter screen, for the item at url. */
    static void checkMediaActions(Activity activity, String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The expected file is the public Downloads directory plus the URL's last path segment;
        // for the b item that is Downloads/faith_2min_b.mp3.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf('/') + 1));
        activity.findViewById(R.id.btnDownload).performClick();
        // The toast must name the absolute path exactly, and a non-zero length shows that bytes
        // were actually written there.
        assertTrue(AppHost.idleUntil(() -> ("File downloaded to: " + file.getAbsolutePath())
                .equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(file.length() > 0);

        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the ending is fixed, so any wording may come before the colon and the URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(": " + url));

        activity.findViewById(R.id.btnCopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static void swipe(View view, float fromY, float toY) {
        // All three events share this down time, and their event times are 10 ms apart.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        // A single move halfway along keeps x fixed at 10, so the gesture is purely vertical.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
