/*
 * Displays the media preferences stored in "MediaPreferences": the selected categories, the
 * subcategory and whether videos or audio play. The user can change only the video or audio choice
 * here, and it is saved at once. Preferences are read once in onCreate, so changes made in
 * Settings appear only after this activity is created again. Buttons open Settings or the media
 * prompter, or go back to MainActivity, which the system back button also does.
 */
package com.app.manfire;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.app.manfire.databinding.ActivityViewSettingsBinding;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Shows what Settings saved in "MediaPreferences". Only the media type switch is changed here.
 */
public class ViewSettings extends AppCompatActivity {

    private ActivityViewSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        SharedPreferences sharedPreferences = getSharedPreferences("MediaPreferences", MODE_PRIVATE);
        // A missing key returns the empty default set, which shows "No categories selected".
        Set<String> categories = sharedPreferences.getStringSet("SelectedCategories", new HashSet<>());
        // The default false means audio.
        boolean playVideos = sharedPreferences.getBoolean("PlayVideos", false);

        // Sorted so the order does not change between visits.
        binding.tvSelectedCategories.setText(categories.isEmpty()
                ? "No categories selected"
                : TextUtils.join(", ", new TreeSet<>(categories)));
        binding.tvSelectedSubcategory.setText(sharedPreferences.getString("SelectedSubcategory", "Not set"));
        showMediaType(playVideos);

        // Set before the listener is attached, so loading the stored value never triggers a write.
        binding.switchPlayVideos.setChecked(playVideos);
        binding.switchPlayVideos.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Saved with apply on every flip, and the label is updated in the same step so the
            // screen and the stored value agree.
            sharedPreferences.edit().putBoolean("PlayVideos", isChecked).apply();
            showMediaType(isChecked);
        });

        binding.btnSettings.setOnClickListener(v -> startActivity(new Intent(this, Settings.class)));
        binding.btnViewMedia.setOnClickListener(v -> startActivity(new Intent(this, MeditationPrompter.class)));
        binding.goback.setOnClickListener(v -> goBackHome());
    }

    private void showMediaType(boolean playVideos) {
        // Changes only the label; nothing here changes how media plays.
        binding.tvMediaType.setText(playVideos ? "Videos" : "Audio");
    }

    private void goBackHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }

    @Override
    public void onBackPressed() {
        // Shares goBackHome with the on-screen back button, so both routes behave the same.
        goBackHome();
    }
}
