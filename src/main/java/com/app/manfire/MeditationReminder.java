/*
 * Lets the user compose a reminder by picking a time, entering a message, attaching a verse found
 * by searching a bundled JSON file and choosing a repeat interval. The user can then schedule the
 * reminder or cancel it. The picked time is kept in the calendar field, which only the time picker
 * sets, and scheduling refuses to run until both it and the message are present. A successful
 * schedule passes the time, message and spinner position to AlarmHandler, saves the shown texts to
 * preferences and moves on to the confirmation screen.
 */
package com.app.manfire;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.manfire.databinding.ActivityMeditationReminderBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reminder editor: time, message, warfare verse and repeat interval. Schedule sets the alarm
 * through AlarmHandler and saves the texts to "MySharedPref" for the confirmation screens.
 */
public class MeditationReminder extends AppCompatActivity {

    private ActivityMeditationReminderBinding binding;
    // Null until a time is picked.
    private Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeditationReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Positions follow AlarmHandler.getIntervalMillis: 0 is no repeat.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.repeat_intervals, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerRepeat.setAdapter(adapter);

        binding.bTime.setOnClickListener(v -> showTimePicker());
        binding.btnSearchTerms.setOnClickListener(v -> showSearchDialog());
        binding.bSchedule.setOnClickListener(v -> scheduleReminder());
        binding.bCancel.setOnClickListener(v -> cancelReminder());
    }

    private void showTimePicker() {
        // now only seeds the dialog's starting hour and minute; the chosen time is rebuilt from a
        // fresh Calendar in the callback.
        Calendar now = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            // Starts from the current date so that only the hour and minute change; zeroing
            // seconds and milliseconds makes the time land exactly on the minute.
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            picked.set(Calendar.SECOND, 0);
            picked.set(Calendar.MILLISECOND, 0);
            // A time already past today means the same time tomorrow.
            if (picked.before(Calendar.getInstance())) {
                // At 14:30, picking 09:00 gives 09:00 tomorrow. Picking 14:30 at 14:30:20 also
                // rolls over, because the zeroed seconds put it 20 seconds in the past.
                picked.add(Calendar.DAY_OF_MONTH, 1);
            }
            calendar = picked;
            // Shows 24-hour "HH:mm", so hour 7 and minute 5 give "07:05". This exact label is what
            // scheduleReminder saves as KEY_TEXT1.
            binding.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    private void showSearchDialog() {
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_search_dialog, null);
        EditText etSearchTerm = view.findViewById(R.id.et_search_term);
        View btnDoSearch = view.findViewById(R.id.btn_do_search);
        TextView tvResultCount = view.findViewById(R.id.tv_result_count);
        ListView listResults = view.findViewById(R.id.list_results);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();

        btnDoSearch.setOnClickListener(v -> {
            // Each click reads and parses the asset file again and replaces the list's adapter. An
            // empty term matches every verse, because contains("") is true for any string.
            List<JSONObject> hits = searchVerses(etSearchTerm.getText().toString().trim());
            tvResultCount.setText(hits.size() + " verses found");
            // VerseAdapter receives the warfare message field and this dialog itself along with
            // the hits.
            listResults.setAdapter(new VerseAdapter(this, hits, binding.etMessageWarfare, dialog));
        });

        dialog.show();
    }

    /**
     * Verses from assets/verses.json whose reference or text contains the term, ignoring case.
     */
    private List<JSONObject> searchVerses(String term) {
        List<JSONObject> hits = new ArrayList<>();
        // Lowercasing with the root locale keeps matching independent of the device language, such
        // as the Turkish dotted i.
        String needle = term.toLowerCase(Locale.ROOT);
        try {
            StringBuilder json = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("verses.json"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators; the JSON still parses because line breaks
                // can only appear as whitespace between tokens.
                json.append(line);
            }
            reader.close();

            JSONArray verses = new JSONArray(json.toString());
            for (int i = 0; i < verses.length(); i++) {
                JSONObject verse = verses.getJSONObject(i);
                // optString returns "" for a missing key, so a verse without "reference" can still
                // match on its "text".
                if (verse.optString("reference").toLowerCase(Locale.ROOT).contains(needle)
                        || verse.optString("text").toLowerCase(Locale.ROOT).contains(needle)) {
                    hits.add(verse);
                }
            }
        } catch (IOException | JSONException e) {
            // Any verses matched before the error are still returned, so the list can be partial
            // or empty.
            Toast.makeText(this, "Could not load verses", Toast.LENGTH_SHORT).show();
        }
        return hits;
    }

    private void scheduleReminder() {
        String message = binding.etMessage.getText().toString().trim();
        if (calendar == null || message.isEmpty()) {
            Toast.makeText(this, "Please select a time and enter a message", Toast.LENGTH_SHORT).show();
            return;
        }

        // AlarmHandler receives the spinner's position, not its label text.
        new AlarmHandler(this).createAlarm(calendar, message, binding.spinnerRepeat.getSelectedItemPosition());

        // Read back by SuccessMeditationPrompterScheduled, VideoPrompterCompleted and
        // MeditationReminderStarter.
        SharedPreferences.Editor editor = getSharedPreferences("MySharedPref", MODE_PRIVATE).edit();
        editor.putString("KEY_TEXT1", binding.tvTime.getText().toString());
        editor.putString("KEY_TEXT2", message);
        // Saved untrimmed; it is empty if no verse was chosen or typed.
        editor.putString("KEY_TEXT3", binding.etMessageWarfare.getText().toString());
        // apply writes to disk in the background, but the new values are already visible in memory
        // to the screens started next.
        editor.apply();

        Toast.makeText(this, "Reminder scheduled", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, SuccessMeditationPrompterScheduled.class));
        // Finishing removes the editor from the back stack once the confirmation screen opens.
        finish();
    }

    private void cancelReminder() {
        String message = binding.etMessage.getText().toString().trim();
        // The message must be typed again exactly as it was scheduled. The toast below shows
        // whether or not such a reminder existed.
        if (message.isEmpty()) {
            Toast.makeText(this, "Please enter the message of the reminder to cancel", Toast.LENGTH_SHORT).show();
            return;
        }
        // Alarms are keyed by their message, see AlarmHandler.
        new AlarmHandler(this).cancelAlarm(message);
        Toast.makeText(this, "Reminder cancelled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }
}
