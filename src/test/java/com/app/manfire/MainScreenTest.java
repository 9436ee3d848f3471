/*
 * Robolectric tests of the home screen's navigation: the popup that opens six seconds after the
 * home screen appears, with its three slides, the settings switch that keeps the popup away, the
 * toolbar share action, the screens reached from each drawer item and from the FAB, and two
 * screens that show fixed text. Started activities are read from the shadow application's queue.
 * home() builds the screen, drains the main looper and empties that queue, so each check sees only
 * what its own action started. Each test first marks the app as not on its first run.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void laterLaunch() {
        AppHost.install();
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();
    }

    /** A home screen whose own start-up (and the popup it schedules) is already behind it. */
    private MainActivity home() {
        // setup takes the activity through create, start, resume and visible.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops any activity already started during start-up, so the first nextStarted() in a test
        // reflects the action under test.
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so repeated calls step through
        // started activities in order and give null once none are left.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void popupOpensSixSecondsAfterHomeShowsThreeSlidesAndCloses() {
        Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // Nothing is started at 5.9 s and the popup is started by 6.1 s, which places the delay
        // within 200 ms of six seconds.
        idle(5900);
        assertNull(nextStarted());
        idle(200);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PopupActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, so the popup receives whatever that intent carries.
        Activity popup = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
        ViewPager2 pager = popup.findViewById(R.id.viewPager);
        TabLayout tabs = popup.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        int[] headers = {R.string.slide1_header, R.string.slide2_header, R.string.slide3_header};
        for (int i = 0; i < 3; i++) {
            // Selecting a tab moves the pager; the one-second idle lets the page change finish
            // before getCurrentItem is read.
            tabs.getTabAt(i).select();
            idle(1000);
            assertEquals(i, pager.getCurrentItem());
            // ViewPager2's only child is its internal RecyclerView, and the holder for the current
            // position is bound, so its header can be read.
            RecyclerView slides = (RecyclerView) pager.getChildAt(0);
            TextView header = slides.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.headerText);
            assertEquals(popup.getString(headers[i]), header.getText().toString());
        }
        popup.findViewById(R.id.btnClose).performClick();
        // isFinishing is true only after finish has been called, so the close button must end the
        // activity.
        assertTrue(popup.isFinishing());
    }

    @Test
    public void popupSwitchTurnedOffInSettingsKeepsPopupAway() {
        Activity settings = Robolectric.buildActivity(Settings.class).setup().get();
        // One click flips the switch from its starting state, and the home screen built afterwards
        // must pick up that change even though Settings is not finished.
        settings.findViewById(R.id.switchPopup).performClick();
        Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // 7 s is well past the six-second mark at which the popup otherwise starts.
        idle(7000);
        assertNull(nextStarted());
    }

    @Test
    public void toolbarShareOpensChooserWithStoreLink() {
        MainActivity home = home();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.share_button, 0));

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and it is that inner intent
        // that must be a send with the store link in its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.app.manfire"));
    }

    @Test
    public void drawerItemsAndFabOpenTheirScreens() {
        MainActivity home = home();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Each row pairs a drawer item id with the activity it must start, checked in order
        // against the queue.
        Object[][] items = {
                {R.id.go_to_settings, ViewSettings.class}, {R.id.manage_genre, Settings.class},
                {R.id.meditation_prompter, MeditationPrompter.class},
                {R.id.word_declaration, WordDeclaration.class}, {R.id.video_resources, VideoResources.class},
                {R.id.my_revelations, CreateNotes.class}, {R.id.about_manfire, AboutManfire.class},
                {R.id.donate, DonationActivity.class}};
        for (Object[] item : items) {
            assertTrue(drawer.performIdentifierAction((Integer) item[0], 0));
            assertEquals(((Class<?>) item[1]).getName(), nextStarted());
        }

        // The FAB is checked last, after every drawer start has been taken from the queue.
        home.findViewById(R.id.fab).performClick();
        assertEquals(MeditationReminder.class.getName(), nextStarted());
    }

    @Test
    public void wordDeclarationAndAboutShowTheirText() {
        Activity word = Robolectric.buildActivity(WordDeclaration.class).setup().get();
        // The check is for containment, so the screen may show other text alongside the string
        // resource.
        assertTrue(AppHost.screen(word).contains(word.getString(R.string.word_declaration_text)));
        Activity about = Robolectric.buildActivity(AboutManfire.class).setup().get();
        assertTrue(AppHost.screen(about).contains(about.getString(R.string.about_manfire_text)));
    }
}
