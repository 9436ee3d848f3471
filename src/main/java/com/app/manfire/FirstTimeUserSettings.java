/*
 * Shows a grid of toggleable category buttons, a subcategory spinner and an audio/video switch,
 * then stores what the user chose. onCreate finds the views, builds the buttons, fills the spinner
 * and makes the save button call savePreferences. The selectedCategories list is the shared state:
 * each button click adds or removes its category, and saving is refused while the list is empty. A
 * successful save clears the first-time flag in MyPrefs, writes the categories, subcategory and
 * video choice to MediaPreferences, then opens the congratulations screen and closes this one.
 */
package com.app.manfire;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;

public class FirstTimeUserSettings extends AppCompatActivity {

    /**
     * Holds category names in click order; toggleCategorySelection keeps each name at most once,
     * so contains and remove always match a button's visible state.
     */
    private ArrayList<String> selectedCategories = new ArrayList<>();
    private GridLayout gridLayoutCategories;
    private Spinner spinnerSubcategories;
    private Switch switchAudioVideo;
    private Button btnSavePreferences;
    /**
     * Both players are checked for null before every start call, so the click path runs whether or
     * not they are set.
     */
    private MediaPlayer selectSoundPlayer, deselectSoundPlayer;


    /**
     * MyPrefs holds only the first-time flag here; the media choices go to a separate
     * MediaPreferences file.
     */
    private static final String PREFS_NAME = "MyPrefs";
    private static final String KEY_FIRST_TIME = "isFirstTime";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time_user_settings);

        // getSupportActionBar returns null when the theme has no action bar, so the check avoids a
        // NullPointerException.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Initialize UI Components
        gridLayoutCategories = findViewById(R.id.gridLayoutCategories);
        spinnerSubcategories = findViewById(R.id.spinnerSubcategories);
        switchAudioVideo = findViewById(R.id.switchAudioVideo);
        btnSavePreferences = findViewById(R.id.btnSavePreferences);


        // These calls must follow the findViewById lines, because both methods use
        // gridLayoutCategories and spinnerSubcategories.
        setupCategoryButtons();
        setupSubcategorySpinner();

        // Save Button Click Listener
        btnSavePreferences.setOnClickListener(v -> savePreferences());

        }


    /**
     * Creates and adds category buttons to the GridLayout
     */
    private void setupCategoryButtons() {
        String[] categories = {"deliverance", "breakthrough", "faith", "finance",
                "healing", "marriage", "relationship", "worship", "consecration","vision","success","career"};

        // Each listener captures its own button and category, so a click toggles only that entry;
        // buttons are added to the grid in array order.
        for (String category : categories) {
            Button button = new Button(this);
            button.setText(category);
            button.setBackgroundResource(R.drawable.categoriesbackground1); // Default background
            button.setTextSize(10);
            button.setBottom(5);
            button.setTextColor(getResources().getColor(android.R.color.black));

            button.setOnClickListener(view -> {
                if (selectSoundPlayer != null) selectSoundPlayer.start();
                toggleCategorySelection(button, category);
            });

            gridLayoutCategories.addView(button);
        }
    }

    /**
     * Toggles category selection and updates UI feedback
     */
    private void toggleCategorySelection(Button button, String category) {
        // Selection is read from the list, not the button: clicking "faith" twice adds it, then
        // removes it and restores the default background with black text.
        if (selectedCategories.contains(category)) {
            selectedCategories.remove(category);
            button.setBackgroundResource(R.drawable.categoriesbackground1);
            button.setTextColor(getResources().getColor(android.R.color.black));
            if (deselectSoundPlayer != null) deselectSoundPlayer.start();

        } else {
            selectedCategories.add(category);
            // categoriesbackground with white text marks a selected button; categoriesbackground1
            // with black text marks an unselected one.
            button.setBackgroundResource(R.drawable.categoriesbackground);
            button.setTextColor(getResources().getColor(android.R.color.white));
            if (selectSoundPlayer != null) selectSoundPlayer.start();

        }
    }

    /**
     * Initializes Subcategory Spinner
     */
    private void setupSubcategorySpinner() {
        String[] subcategories = {"2minutes", "5minutes", "8minutes", "10minutes", "13minutes", "15minutes"};

        // With a non-empty adapter the spinner starts on position 0, so "2minutes" is what
        // savePreferences reads if the user never changes it.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, subcategories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSubcategories.setAdapter(adapter);

        spinnerSubcategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Saves user preferences in SharedPreferences
     */
    private void savePreferences() {
        // The early return leaves both preference files untouched, so the first-time flag keeps
        // its value and this screen stays open.
        if (selectedCategories.isEmpty()) {
            Toast.makeText(this, "Please select at least one category", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set first-time flag to false
        SharedPreferences firstTimePreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor firstTimeEditor = firstTimePreferences.edit();
        firstTimeEditor.putBoolean(KEY_FIRST_TIME, false);
        // apply writes in the background and returns at once, so the following code does not wait
        // for disk.
        firstTimeEditor.apply();


        SharedPreferences sharedPreferences = getSharedPreferences("MediaPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor mediaEditor = sharedPreferences.edit();

        // Save categories
        mediaEditor.putStringSet("SelectedCategories", new HashSet<>(selectedCategories));

        // Save selected subcategory
        String selectedSubcategory = spinnerSubcategories.getSelectedItem().toString();
        mediaEditor.putString("SelectedSubcategory", selectedSubcategory);

        // Save play preference (Audio or Video)
        boolean playVideos = switchAudioVideo.isChecked();
        mediaEditor.putBoolean("PlayVideos", playVideos);

        mediaEditor.apply();

        Toast.makeText(this, "Preferences Saved", Toast.LENGTH_SHORT).show();

        // This screen is finished, so Back from the home screen does not reopen it.
        startActivity(new Intent(FirstTimeUserSettings.this,FirstTimeCongratulations.class));
        finish();
    }

    @Override
    public void onBackPressed() {
            // Back goes to FirstTimeUser and finishes this screen without saving, so any
            // selections made here are dropped.
            Intent intent = new Intent(FirstTimeUserSettings.this, FirstTimeUser.class);
            startActivity(intent);
            finish();
    }
    }
