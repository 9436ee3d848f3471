/*
 * Shows a completion screen containing the saved meditation time and focus word from the
 * "MySharedPref" preferences, plus an animated GIF that Glide loads from app assets. Each public
 * View handler, and the back button, starts another screen with FLAG_ACTIVITY_CLEAR_TOP and then
 * finishes this one. That flag removes any activities above an existing instance of the target.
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

public class VideoPrompterCompleted extends AppCompatActivity {

  private String[] messages = new String[3];
  private TextSwitcher textSwitcher;
  private Handler handler;
  private int currentIndex = 0; // To track which message to display
  private TextView timeTextView, messageTextView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(R.layout.activity_video_prompter_completed);


    // Initialize the TextViews
    timeTextView = findViewById(R.id.et_time);
    messageTextView = findViewById(R.id.et_message);

    //Retrieve the saved data
    retrieveData();

    ImageView imageViewGif = findViewById(R.id.imageViewGif);

    String gifAssetPath = "file:///android_asset/writing_hand_gif.gif";

    // Load the GIF using Glide
    Glide.with(this)
        .asGif()
        .load(gifAssetPath)
        .into(imageViewGif);

    // Hide action bar
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

  }
  /**
   * Uses placeholder texts when a key was never saved, so a first visit shows "You have no saved
   * Meditation" and "No word focus saved".
   */
  private void retrieveData() {
    // Get SharedPreferences
    SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);

    // Retrieve the saved strings, use default values if not found
    String savedTime = sharedPreferences.getString("KEY_TEXT1", "You have no saved Meditation");
    String savedMessage = sharedPreferences.getString("KEY_TEXT2", "No word focus saved");

    // Set the retrieved text into the TextViews
    timeTextView.setText(savedTime);
    messageTextView.setText(savedMessage);
  }



  /**
   * This public, single-View-parameter form is what a layout onClick attribute needs. Like every
   * exit here, it calls finish after startActivity so this screen does not stay on the back stack.
   */
  public void go_back_home(View view) {
    Intent intent = new Intent(VideoPrompterCompleted.this, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  public void launch_meditation_prompter(View view) {
    Intent intent = new Intent(VideoPrompterCompleted.this, MeditationPrompter.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  public void update_reminder(View view) {
    Intent intent = new Intent(VideoPrompterCompleted.this, MeditationReminder.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  public void create_note(View view) {
    Intent intent = new Intent(VideoPrompterCompleted.this, CreateNotes.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  /**
   * Back always goes to MainActivity rather than to the previous screen.
   */
  @Override
  public void onBackPressed() {
    Intent intent_back = new Intent(VideoPrompterCompleted.this, MainActivity.class);
    intent_back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent_back);
    finish();
  }

  public void start_over(View view) {
    Intent intent = new Intent(VideoPrompterCompleted.this, AudioPrompter.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }
}
