/*
 * Shows the first-run welcome screen with the action bar hidden; its proceed button opens
 * FirstTimeUserSettings.
 */
package com.app.manfire;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class FirstTimeUser extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_first_time_user);

        ImageView view = findViewById(R.id.imageViewGif);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Initialize the button
        Button proceedButton = findViewById(R.id.btn_proceed);

        // Set click listener for the button
        proceedButton.setOnClickListener(v -> {
            // Navigate to FirstTimeUserSettings activity
            Intent intent = new Intent(FirstTimeUser.this, FirstTimeUserSettings.class);
            startActivity(intent);
            // Finishing here keeps this screen off the back stack, so Back from the settings
            // screen does not return to it.
            finish();
        });
    }
}
