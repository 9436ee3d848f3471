/*
 * Lets the user choose prayer categories, a session duration and audio or video playback, saved
 * together under "MediaPreferences", plus a popup toggle that is stored in "PopupPrefs" as soon as
 * it changes. onCreate restores every control from the stored values before building the category
 * buttons and the duration spinner. The selectedCategories list is shared: button taps add and
 * remove names, and savePreferences writes it out. Saving requires at least one category and then
 * opens MeditationPrompter. Both back paths return to MainActivity, and onDestroy releases the two
 * click-sound players.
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

public class Settings extends AppCompatActivity {
    private GridLayout gridLayoutCategories;
    private Spinner spinnerSubcategories;
    private Switch switchAudioVideo, switchPopup;
    private Button btnSavePreferences;
    /**
     * Holds each chosen category name at most once, because a name is added only when contains()
     * is false. It starts with the saved names and is copied into a set on save.
     */
    private ArrayList<String> selectedCategories = new ArrayList<>();
    /**
     * Read once in onCreate and used only by setupCategoryButtons, so it must be assigned before
     * that method runs.
     */
    private HashSet<String> savedCategorySet;

    /**
     * Created once in onCreate, restarted on every toggle, and released in onDestroy. The null
     * checks cover MediaPlayer.create returning null when a player cannot be built.
     */
    private MediaPlayer selectSoundPlayer, deselectSoundPlayer; // Sound player
    private static final String POP_UP_PREFS_NAME = "PopupPrefs";
    private static final String KEY_ENABLE_POPUP = "enable_popup";
    private SharedPreferences pop_up_sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Hide the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        selectSoundPlayer = MediaPlayer.create(this, R.raw.click_sound1); // Load sound 1
        deselectSoundPlayer = MediaPlayer.create(this, R.raw.click_sound2); // Load sound 2

        switchPopup = findViewById(R.id.switchPopup);

        // Load saved preference
        pop_up_sharedPreferences = getSharedPreferences(POP_UP_PREFS_NAME, Context.MODE_PRIVATE);
        // The default of true turns popups on when the key has never been stored.
        boolean isPopupEnabled = pop_up_sharedPreferences.getBoolean(KEY_ENABLE_POPUP, true);
        // The state is restored before the listener below is attached, so this restore does not
        // trigger a redundant write.
        switchPopup.setChecked(isPopupEnabled);

        // Save changes
        switchPopup.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each toggle is written at once, separate from the Save button, so the popup choice
            // sticks even if the user leaves without saving.
            SharedPreferences.Editor editor = pop_up_sharedPreferences.edit();
            editor.putBoolean(KEY_ENABLE_POPUP, isChecked);
            editor.apply();
        });

        // Initialize views
        gridLayoutCategories = findViewById(R.id.gridLayoutCategories);
        spinnerSubcategories = findViewById(R.id.spinnerSubcategories);
        switchAudioVideo = findViewById(R.id.switchAudioVideo);
        btnSavePreferences = findViewById(R.id.btnSavePreferences);

        SharedPreferences sharedPreferences = getSharedPreferences("MediaPreferences", MODE_PRIVATE);
        // With the empty-set default, no category starts selected on first run.
        savedCategorySet = (HashSet<String>) sharedPreferences.getStringSet("SelectedCategories", new HashSet<>());
        // The saved media type is shown, so Save keeps it unless the switch is changed.
        switchAudioVideo.setChecked(sharedPreferences.getBoolean("PlayVideos", switchAudioVideo.isChecked()));

        // The category buttons need both savedCategorySet and gridLayoutCategories, and both are
        // assigned above.
        setupCategoryButtons();
        setupSubcategorySpinner();

        // Set save button action
        btnSavePreferences.setOnClickListener(view -> savePreferences());
    }

    private void setupCategoryButtons() {
        // Each string is both the button label and the value stored in SelectedCategories.
        // Renaming one here means a previously saved name no longer matches, so its button starts
        // unselected.
        String[] categories = {
                "deliverance", "breakthrough", "faith", "finance",
                "healing", "marriage", "relationship", "worship",
                "consecration", "vision", "success", "career"
        };

        for (String category : categories) {
            Button button = new Button(this);
            button.setText(category);
            button.setBackgroundResource(R.drawable.categoriesbackground1); // Default background
            button.setTextSize(10);
            button.setBottom(5);
            button.setTextColor(getResources().getColor(android.R.color.black)); // Default text color

            // Load saved selection state
            if (savedCategorySet != null && savedCategorySet.contains(category)) {
                selectedCategories.add(category);
                button.setBackgroundResource(R.drawable.categoriesbackground); // Selected background
                button.setTextColor(getResources().getColor(android.R.color.white));
            }

            // toggleCategorySelection plays the select or deselect sound.
            button.setOnClickListener(view -> toggleCategorySelection(button, category));

            gridLayoutCategories.addView(button);
        }
    }

    /**
     * Flips one category and its look. For example, tapping a selected "faith" removes it,
     * restores the default background and black text and plays the deselect sound; tapping it
     * again re-adds it and plays the select sound.
     */
    private void toggleCategorySelection(Button button, String category) {
        if (selectedCategories.contains(category)) {
            selectedCategories.remove(category);
            button.setBackgroundResource(R.drawable.categoriesbackground1); // Default background
            button.setTextColor(getResources().getColor(android.R.color.black)); // Default text color

            if (deselectSoundPlayer != null) {
                deselectSoundPlayer.start(); // Play sound 2 for deselect
            }
        } else {
            selectedCategories.add(category);
            button.setBackgroundResource(R.drawable.categoriesbackground); // Selected background
            button.setTextColor(getResources().getColor(android.R.color.white));

            if (selectSoundPlayer != null) {
                selectSoundPlayer.start(); // Play sound 1 for select
            }
        }
    }

    private void setupSubcategorySpinner() {
        // These strings are shown to the user and stored exactly as written.
        String[] subcategories = {"2minutes", "5minutes", "8minutes", "10minutes", "13minutes", "15minutes"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, subcategories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSubcategories.setAdapter(adapter);
        // The saved duration is selected, so Save keeps it unless it is changed.
        String savedSubcategory = getSharedPreferences("MediaPreferences", MODE_PRIVATE)
                .getString("SelectedSubcategory", "");
        // getPosition gives -1 for a value not in the list. On first run the empty default
        // therefore yields max(0, -1) = 0, which selects "2minutes"; a saved "8minutes" yields 2.
        spinnerSubcategories.setSelection(Math.max(0, adapter.getPosition(savedSubcategory)));

        spinnerSubcategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void savePreferences() {
        // An empty selection stops the whole save. The duration and PlayVideos are not written
        // either, and the screen stays open.
        if (selectedCategories.isEmpty()) {
            Toast.makeText(this, "Please select at least one category", Toast.LENGTH_SHORT).show();
            return;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("MediaPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Save user selections
        editor.putStringSet("SelectedCategories", new HashSet<>(selectedCategories));
        // The adapter is never empty, so a selection always exists. It is the saved duration, or
        // "2minutes", until changed.
        editor.putString("SelectedSubcategory", spinnerSubcategories.getSelectedItem().toString());
        editor.putBoolean("PlayVideos", switchAudioVideo.isChecked());

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // MeditationPrompter, started next, can read the new values.
        editor.apply();
        // This activity is not finished here, so it stays beneath MeditationPrompter on the back
        // stack.
        Toast.makeText(this, "Preferences Saved", Toast.LENGTH_SHORT).show();

        // Navigate to MeditationPrompter
        startActivity(new Intent(this, MeditationPrompter.class));
    }

    /**
     * Takes a View so it can serve as a click handler, and behaves the same as onBackPressed.
     */
    public void go_back_home(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, every activity above it is cleared instead of a
        // second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back always lands on MainActivity rather than
        // the previous screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectSoundPlayer != null) selectSoundPlayer.release();
        if (deselectSoundPlayer != null) deselectSoundPlayer.release();
    }
}
