/*
 * Robolectric tests of the home screen's rotating card: the order and timing of its three
 * messages, the detail dialog a tap opens, the offline and restored states, the placeholder for a
 * message without an image, the cycle stopping when the screen goes away, and the text shown for
 * an HTTP error. Before each test the app is marked as not on its first run and real view
 * animations are turned on. Each test then builds MainActivity, moves the main looper's clock with
 * wait or the AppHost helpers, and reads the card through card(). network() imitates connectivity
 * changes by editing the shadow ConnectivityManager and calling each registered callback by hand.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    private final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
            .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

    @Before
    public void notFirstRun() {
        // Robolectric's stand-in view animations run the ticker's 85 s animation at once during
        // setup, moving the clock past the card cycle's start; real ones leave the clock alone.
        ShadowView.setUseRealViewAnimations(true);
        AppHost.install();
        // commit writes synchronously, so the flag is already stored when MainActivity is built
        // and the screen takes its path for a launch that is not the first.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstTime", false).commit();
    }

    @After
    public void defaultAnimations() {
        // The setting is static, so it is put back to Robolectric's default and does not carry
        // into later test classes.
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * The card's text. Robolectric's ViewAnimator shadow counts the shown child apart from the
     * index TextSwitcher.setText writes by, so setText always fills the child getNextView() names.
     */
    private static String card(MainActivity home) {
        TextSwitcher card = home.findViewById(R.id.cardtext);
        return ((TextView) card.getNextView()).getText().toString();
    }

    private static void wait(int seconds) {
        // Runs every main-looper task that falls due within the span and moves the clock by
        // exactly that amount, so successive calls add up: 5 s then 7 s puts the clock 12 s past
        // the call point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The network gains or loses internet, and the system tells the registered callbacks. */
    private void network(boolean internet) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCallbacksEnabled(false);
        // Attaching the capabilities to the current active network makes any capability query by
        // the app agree with the callback it is about to receive.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Each callback gets exactly one onAvailable or onLost per call, so the screen sees a
        // single change of state each time.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (internet) {
                callback.onAvailable(connectivity.getActiveNetwork());
            } else {
                callback.onLost(connectivity.getActiveNetwork());
            }
        }
        // Runs whatever the callbacks posted to the main thread, so the card text and toast are
        // updated before the next assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardShowsMessage1ThenCyclesAndTapShowsThatMessagesDetailAndImage() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The assertion fails if idleUntil reports that the first message never appeared; the
        // fixed waits below are all counted from this point.
        assertTrue(AppHost.idleUntil(() -> card(home).equals("Breathe before you begin")));
        // The first message stays up 5 s and each later one 7 s: at 5 s the card shows the second
        // message and at 12 s the third.
        wait(5);
        assertEquals("Small steps count", card(home));
        wait(7);
        assertEquals("Write it down", card(home));
        wait(7);
        // After the third message the card returns to the first, so the cycle has three messages.
        assertEquals("Breathe before you begin", card(home));
        wait(7);
        assertEquals("Small steps count", card(home));

        // The tap comes while the second message is showing, so the dialog must carry that
        // message's title and detail rather than the first's.
        home.findViewById(R.id.cardtext).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Small steps count",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Two quiet minutes a day build a lasting habit.",
                ((TextView) dialog.findViewById(R.id.popup_detail)).getText().toString());
        // Picasso batches its results on a delay, so the clock moves while the image arrives.
        ImageView image = dialog.findViewById(R.id.popup_image);
        // The image view starts with another drawable, and the loop ends once the loaded
        // drawable's class name matches.
        AppHost.advanceUntil(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        assertEquals(Color.RED, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1)); // card2.png
    }

    @Test
    public void noInternetIsShownAndEachReturnOfTheNetworkRestartsOneCycle() {
        network(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The network was cut before the screen was built, so the offline text is the very first
        // thing the card shows.
        assertEquals("No internet connection.", card(home));

        network(true);
        assertEquals("Internet connection restored.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.idleUntil(() -> card(home).equals("Breathe before you begin")));
        // The card returns to the offline text on every loss, and every return starts again from
        // the first message.
        network(false);
        assertEquals("No internet connection.", card(home));
        network(true);
        assertTrue(AppHost.idleUntil(() -> card(home).equals("Breathe before you begin")));

        // The 5 s and 7 s steps match a fresh start; a second cycle running alongside the first
        // would change the card more often and fail these checks.
        wait(5);
        assertEquals("Small steps count", card(home));
        wait(7);
        assertEquals("Write it down", card(home));
    }

    @Test
    public void messageWithoutImageShowsThePlaceholder() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> card(home).equals("Breathe before you begin")));
        // A message with no image field leaves its address empty.
        Field imageUrls = MainActivity.class.getDeclaredField("imageUrls");
        imageUrls.setAccessible(true);
        ((String[]) imageUrls.get(home))[0] = "";
        // The card still shows the first message, so the tap opens the dialog for index 0, whose
        // address is now empty.
        home.findViewById(R.id.cardtext).performClick();
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.popup_image);
        // getCreatedFromResId identifies which resource the drawable was inflated from, confirming
        // the placeholder icon and not a loaded image.
        assertEquals(R.drawable.ic_icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingTheHomeScreenStopsTheCycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppHost.idleUntil(() -> card(controller.get()).equals("Breathe before you begin")));
        // Takes the activity through the full teardown after the first message has appeared.
        controller.pause().stop().destroy();
        wait(5);
        // A running screen would show the second message at 5 s, so an unchanged card shows that
        // no switch happened after destroy.
        assertEquals("Breathe before you begin", card(controller.get()));
    }

    @Test
    public void httpErrorFromTheServerShowsItsCode() throws Exception {
        // The controller is built without setup, so the field can be changed before onCreate reads
        // it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The card URL is a fixed private field and nothing else reaches the HTTP error branch:
        // pointed at a path the server does not have, it gets a 404.
        Field jsonUrl = MainActivity.class.getDeclaredField("jsonUrl");
        jsonUrl.setAccessible(true);
        jsonUrl.set(controller.get(), "https://app.audiostream.example/no_such_file.json");
        MainActivity home = controller.setup().get();
        // Waits only for the prefix, so a wrong status code fails on the exact comparison below
        // rather than as a timeout.
        assertTrue(AppHost.idleUntil(() -> card(home).startsWith("HTTP Error")));
        assertEquals("HTTP Error: 404", card(home));
    }
}
