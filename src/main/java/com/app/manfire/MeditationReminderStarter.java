/*
 * Shows a reminder after it fires. The message comes from the launching intent's "ALARM_MESSAGE"
 * extra when present, while the time and verse always come from the values MeditationReminder
 * saved. The user can copy or hear the message and verse together, open note writing, or go on to
 * the audio prompter. A TextToSpeech engine is created in onCreate and released in onDestroy.
 */
package com.app.manfire;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.manfire.databinding.ActivityMeditationReminderStarterBinding;

import java.util.Locale;

/**
 * Opened when a reminder fires. Shows the saved time, the alarm message and the saved verse.
 */
public class MeditationReminderStarter extends AppCompatActivity {

    private ActivityMeditationReminderStarterBinding binding;
    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeditationReminderStarterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        // The message from the alarm wins; the saved one covers a plain launch.
        String message = getIntent().getStringExtra("ALARM_MESSAGE");
        if (message == null) {
            message = sharedPreferences.getString("KEY_TEXT2", "");
        }

        // An empty string is shown for any key that was never saved.
        binding.etTime.setText(sharedPreferences.getString("KEY_TEXT1", ""));
        binding.etMessage.setText(message);
        binding.etMessageWarfare.setText(sharedPreferences.getString("KEY_TEXT3", ""));

        // The engine starts asynchronously; the language is set only when the callback reports
        // success, otherwise the engine default stays.
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.US);
            }
        });

        binding.btnCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The label is the clip's description, not part of the copied text.
            ClipData clip = ClipData.newPlainText("Manfire Reminder", getReminderText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        binding.btnPlay.setOnClickListener(v ->
                textToSpeech.speak(getReminderText(), TextToSpeech.QUEUE_FLUSH, null, "manfire_reminder"));

        binding.btnWrite.setOnClickListener(v ->
                startActivity(new Intent(this, CreateNotes.class)));

        binding.getStarted.setOnClickListener(v -> {
            startActivity(new Intent(this, AudioPrompter.class));
            // Finishing removes this screen from the back stack once the prompter opens.
            finish();
        });
    }

    /**
     * The message followed by the verse, as copied and read aloud.
     */
    private String getReminderText() {
        // Reads the current field contents, so on-screen edits are what gets copied and spoken:
        // message "Pray" and verse "Ps 23" give "Pray\nPs 23".
        return binding.etMessage.getText() + "\n" + binding.etMessageWarfare.getText();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // Stops any speech in progress before shutdown releases the engine.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }
}
