/*
 * Checks a donation amount and email typed by the user. When both pass, it opens the configured
 * donation URL in an external app with the two values as query parameters. Each outcome is
 * reported in the status text rather than in dialogs.
 */
package com.app.manfire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;

import com.app.manfire.databinding.ActivityDonationBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Checks the amount and email, then hands them to the donation page in the browser. The app
 * itself takes no payment.
 */
public class DonationActivity extends AppCompatActivity {

    private ActivityDonationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDonationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding.btnDonate.setOnClickListener(v -> donate());
    }

    private void donate() {
        String amount = binding.etAmount.getText().toString().trim();
        String email = binding.etEmail.getText().toString().trim();

        double value;
        try {
            // Unparseable input such as "abc" or an empty field falls back to 0, so it gets the
            // amount message; "1e3" parses to 1000 and passes.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        // NaN fails this check too.
        if (!(value > 0)) {
            binding.tvStatus.setText("Please enter an amount greater than zero.");
            return;
        }
        // Checked only after the amount, so a bad amount and a bad email together report just the
        // amount.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.tvStatus.setText("Please enter a valid email address.");
            return;
        }

        try {
            String url = getString(R.string.donation_url)
                    + "?amount=" + URLEncoder.encode(amount, "UTF-8")
                    + "&email=" + URLEncoder.encode(email, "UTF-8");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // This status is set right after the view intent is handed off, so it does not wait
            // for the page to load.
            binding.tvStatus.setText("Opening the donation page...");
        } catch (UnsupportedEncodingException e) {
            binding.tvStatus.setText("Could not open the donation page.");
        }
    }
}
