/*
 * Walks the guided session from AudioPrompter through VideoPrompter and MeditationPropterTime to
 * VideoPrompterCompleted. Each screen is built from the intent the previous one started.
 * Preferences saved through MeditationPrompterTest.savePreferences pick the topic and length, and
 * so decide the URL each step must load. With faith, every step plays, is paused and resumed, and
 * is advanced with Next. With marriage, each step's media fails and the screen finishes by itself.
 * The completed screen shows the time and message from MySharedPref and offers five actions, whose
 * targets are checked in order.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuidedSessionTest {

    @Test
    public void audioThenVideoThenMeditationThenCompleted() {
        AppHost.install();
        // Faith topic at two minutes. These values decide the three URLs asserted below.
        MeditationPrompterTest.savePreferences(Set.of("faith"), "2minutes", false);
        // The completed screen reads KEY_TEXT1 back as the time and KEY_TEXT2 as the message.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit()
                .putString("KEY_TEXT1", "07:30").putString("KEY_TEXT2", "Be still").commit();

        Activity audio = Robolectric.buildActivity(AudioPrompter.class).setup().get();
        // Each step must play its own URL and then start the next screen.
        Intent next = playAndGoNext(audio, "https://app.example/media/prompter/faith_2min_a.mp3");
        assertEquals(VideoPrompter.class.getName(), next.getComponent().getClassName());

        Activity video = Robolectric.buildActivity(VideoPrompter.class, next).setup().get();
        next = playAndGoNext(video, "https://app.example/media/prompter/faith_2min.mp4");
        assertEquals(MeditationPropterTime.class.getName(), next.getComponent().getClassName());

        Activity meditation = Robolectric.buildActivity(MeditationPropterTime.class, next).setup().get();
        next = playAndGoNext(meditation, "https://media-host.example/media/meditation/faith_calm.mp4");
        assertEquals(VideoPrompterCompleted.class.getName(), next.getComponent().getClassName());

        Activity completed = Robolectric.buildActivity(VideoPrompterCompleted.class, next).setup().get();
        assertEquals("07:30", ((TextView) completed.findViewById(R.id.et_time)).getText().toString());
        assertEquals("Be still", ((TextView) completed.findViewById(R.id.et_message)).getText().toString());
        // Home, Prompter, Update reminder, Write a note, Start over.
        ViewGroup actions = completed.findViewById(R.id.actions_container);
        List<String> opened = new ArrayList<>();
        // Each child is clicked in turn and its started activity is taken at once, so the list
        // keeps the order of the children.
        for (int i = 0; i < actions.getChildCount(); i++) {
            actions.getChildAt(i).performClick();
            opened.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    .getComponent().getShortClassName());
        }
        assertEquals(List.of(".MainActivity", ".MeditationPrompter", ".MeditationReminder", ".CreateNotes",
                ".AudioPrompter"), opened);
    }

    @Test
    public void aTrackThatFailsToLoadMovesOnInEachStep() {
        AppHost.install();
        // With this topic every step is expected to report an error and move on without a Next
        // click.
        MeditationPrompterTest.savePreferences(Set.of("marriage"), "2minutes", false);

        Intent next = failAndGoNext(Robolectric.buildActivity(AudioPrompter.class).setup().get());
        assertEquals(VideoPrompter.class.getName(), next.getComponent().getClassName());
        next = failAndGoNext(Robolectric.buildActivity(VideoPrompter.class, next).setup().get());
        assertEquals(MeditationPropterTime.class.getName(), next.getComponent().getClassName());
        next = failAndGoNext(Robolectric.buildActivity(MeditationPropterTime.class, next).setup().get());
        assertEquals(VideoPrompterCompleted.class.getName(), next.getComponent().getClassName());
    }

    /** Waits for the prompter's item to fail, which leaves the screen; returns what it opened. */
    private static Intent failAndGoNext(Activity prompter) {
        // advanceUntil moves the looper clock in 100 ms steps, letting the player's loading and
        // failure run until the screen finishes.
        assertTrue(AppHost.advanceUntil(prompter::isFinishing));
        assertEquals("Error playing media.", ShadowToast.getTextOfLatestToast());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the prompter to play url, pauses and resumes it, checks its actions, presses Next
     * and returns what it opened.
     */
    private static Intent playAndGoNext(Activity prompter, String url) {
        // Waits first for the prompter to set url as its current item, then for the player to be
        // ready, by which point the loading bar is hidden.
        assertTrue(AppHost.idleUntil(() -> url.equals(MeditationPrompterTest.currentUri(prompter))));
        Player player = ((PlayerView) prompter.findViewById(R.id.player_view)).getPlayer();
        assertTrue(AppHost.advanceUntil(() -> player.getPlaybackState() == Player.STATE_READY));
        assertEquals(View.GONE, prompter.findViewById(R.id.progressBar).getVisibility());
        // After a pause long enough to end the seek bar's loop, playing again moves the bar on.
        View playPause = prompter.findViewById(R.id.btnPlayPause);
        playPause.performClick();
        // 1100 ms of clock pass while paused, and the progress read afterwards is the baseline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SeekBar seekBar = prompter.findViewById(R.id.seekBar);
        int paused = seekBar.getProgress();
        playPause.performClick();
        // Progress moving past the paused value shows that resuming restarts the updates.
        assertTrue(AppHost.advanceUntil(() -> seekBar.getProgress() > paused));
        // Shared with MeditationPrompterTest, which checks the screen's media actions for url.
        MeditationPrompterTest.checkMediaActions(prompter, url);
        prompter.findViewById(R.id.btnNext).performClick();
        // Next also finishes the current screen, so going back does not return to it.
        assertTrue(prompter.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
