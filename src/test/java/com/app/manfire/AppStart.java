package com.app.manfire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start of the app (README): launches the launcher activity as a device would, on a first
 * launch and on a later one, and prints what each screen shows. Run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() {
        AppHost.install();

        // First launch: MainActivity hands over to the onboarding screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity onboarding = Robolectric.buildActivity(FirstTimeUser.class, next).setup().get();
        System.out.println(AppHost.screen(onboarding));

        // A later launch: the home screen, once its cards and audio list have arrived.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        TextSwitcher card = home.findViewById(R.id.cardtext);
        AppHost.idleUntil(() -> list.getChildCount() > 0
                && ((TextView) card.getCurrentView()).getText().length() > 0);
        System.out.println(AppHost.screen(home));
    }
}
