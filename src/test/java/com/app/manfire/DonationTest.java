/*
 * donate fills the amount and email fields, clicks the donate button and returns the status text,
 * so each case is a single call. The first test checks the view intent built from trimmed,
 * URL-encoded input. The second checks that three bad inputs each show a reason and that none of
 * them starts an activity.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 21: DonationActivity checks amount and email, then opens the donation page. */
@RunWith(RobolectricTestRunner.class)
public class DonationTest {

    private static String donate(DonationActivity screen, String amount, String email) {
        ((EditText) screen.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        screen.findViewById(R.id.btn_donate).performClick();
        return ((TextView) screen.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void goodInputOpensDonationPageWithEncodedAmountAndEmail() {
        DonationActivity screen = Robolectric.buildActivity(DonationActivity.class).setup().get();
        // The amount " 12.50 " is trimmed to 12.50. The email is encoded with + as %2B and @ as
        // %40.
        assertEquals("Opening the donation page...", donate(screen, " 12.50 ", "a+b@mail.example"));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://app.example/donate?amount=12.50&email=a%2Bb%40mail.example", page.getDataString());
    }

    @Test
    public void badOrEmptyInputShowsReasonAndOpensNothing() {
        DonationActivity screen = Robolectric.buildActivity(DonationActivity.class).setup().get();
        String amount = "Please enter an amount greater than zero.";
        // Empty and negative amounts show the same message. A valid amount with a malformed email
        // shows the email message instead.
        assertEquals(amount, donate(screen, "", "a@mail.example"));
        assertEquals(amount, donate(screen, "-5", "a@mail.example"));
        String email = "Please enter a valid email address.";
        assertEquals(email, donate(screen, "5", "not-an-email"));
        // Null here covers all three attempts, since none of them started an activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
