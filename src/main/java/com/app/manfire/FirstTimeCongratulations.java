package com.app.manfire;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Celebration screen that plays a sound and a bundled GIF, then marks the first run as finished.
 */
public class FirstTimeCongratulations extends AppCompatActivity {

    private static final String PREFS_NAME = "MyPrefs";
    private static final String KEY_FIRST_TIME = "isFirstTime";

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_first_time_congratulations);

        // Initialize MediaPlayer with the sound resource
        mediaPlayer = MediaPlayer.create(this, R.raw.tada);
        mediaPlayer.setLooping(false); // Disable looping, play only once

        // Start playing the sound
        mediaPlayer.start();

        ImageView imageViewGif = findViewById(R.id.imageViewGif);
        // For loading a GIF bundled as an asset:
        String gifAssetPath = "file:///android_asset/good.gif";
        Glide.with(this)
                .asGif()
                .load(gifAssetPath)
                .into(imageViewGif);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release MediaPlayer resources
        if (mediaPlayer != null) {
            // stop is called only while playing, and release runs in any state.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Cleared so a later pass skips the release.
            mediaPlayer = null;
        }
    }

    public void go_back_home1(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        sharedPreferences.getBoolean(KEY_FIRST_TIME, false);

        // Update isFirstTime to false in SharedPreferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply writes to disk in the background, but the in-memory value is false at once for
        // later reads in this process.
        editor.putBoolean(KEY_FIRST_TIME, false);
        editor.apply();

        // Redirect back to MainActivity
        Intent intent = new Intent(FirstTimeCongratulations.this, MainActivity.class);
        startActivity(intent);
        finish(); // Finish this activity so the user cannot return back to it.
    }
}
