/*
 * Confirmation screen for a scheduled meditation reminder. It shows the stored time and message
 * from "MySharedPref", plays an animated GIF from assets, and offers buttons to go home, open the
 * meditation prompter or edit the reminder. Every exit, including back, starts its target with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes this screen, so returning never leads back here.
 */
package com.app.manfire;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class SuccessMeditationPrompterScheduled extends AppCompatActivity {

    private TextView timeTextView, messageTextView;
    private TextSwitcher textSwitcher;
    private String[] messages = new String[3];
    private int currentIndex = 0;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_success_meditation_prompter_scheduled);

        timeTextView = findViewById(R.id.et_time);
        messageTextView = findViewById(R.id.et_message);


        // Must come after timeTextView and messageTextView are bound, since it writes into them.
        retrieveData();

        ImageView imageViewGif = findViewById(R.id.imageViewGif);

        // Load the GIF from assets
        String gifAssetPath = "file:///android_asset/sample.gif";

        // Glide loads and animates the GIF off the main thread and ties the request to this
        // activity's lifecycle.
        Glide.with(this)
                .asGif()
                .load(gifAssetPath)
                .into(imageViewGif);

        // Hide the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


    }

    private void retrieveData() {
        // KEY_TEXT1 supplies the time and KEY_TEXT2 the message, matching the views each one
        // fills.
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        // When a key is missing, the view shows "No data found" instead of staying blank.
        String savedTime = sharedPreferences.getString("KEY_TEXT1", "No data found");
        String savedMessage = sharedPreferences.getString("KEY_TEXT2", "No data found");

        // Set retrieved data to TextViews
        timeTextView.setText(savedTime);
        messageTextView.setText(savedMessage);
    }

    public void go_back_home(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }

    /**
     * Finishing here means back from MeditationPrompter does not return to this confirmation.
     */
    public void launch_meditation_prompter(View view) {
        Intent intent = new Intent(this, MeditationPrompter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }

    /**
     * Opens MeditationReminder so the stored time and message can be changed.
     */
    public void update_reminder(View view) {
        Intent intent = new Intent(this, MeditationReminder.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainActivity, the same as the home button.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }
}
