/*
 * Creates or edits one note in the "Notepad" preferences shared with the notes list, storing the
 * content under the title and the date under <title>_date. onCreate either starts blank or loads
 * the note named by the intent, falling back to last_note_title. The date picker sets
 * selectedDate, and saveNote validates and writes the keys before finishing, so the list reloads
 * on resume.
 */
package com.app.manfire;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public class EditNoteActivity extends AppCompatActivity {

    private EditText titleEditText;
    private EditText contentEditText;
    private TextView dateTextView;
    private SharedPreferences sharedPreferences;
    /**
     * Null for a new note, or when no title could be found. saveNote moves the old keys only when
     * it is set and differs from the new title.
     */
    private String originalTitle;
    private String selectedDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_note);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        titleEditText = findViewById(R.id.titleEditText);
        contentEditText = findViewById(R.id.contentEditText);
        dateTextView = findViewById(R.id.dateTextView);
        sharedPreferences = getSharedPreferences("Notepad", MODE_PRIVATE);

        boolean isNewNote = getIntent().getBooleanExtra("isNewNote", false);

        if (isNewNote) {
            // Creating a new note
            titleEditText.setText("");
            contentEditText.setText("");
            dateTextView.setText("");
            selectedDate = "";
        } else {
            // Editing an existing note
            originalTitle = getIntent().getStringExtra("noteTitle");
            if (originalTitle == null) {
                // fallback to last saved note
                originalTitle = sharedPreferences.getString("last_note_title", null);
            }

            if (originalTitle != null) {
                titleEditText.setText(originalTitle);
                String noteContent = sharedPreferences.getString(originalTitle, "");
                contentEditText.setText(noteContent);

                String savedDate = sharedPreferences.getString(originalTitle + "_date", "");
                if (!savedDate.isEmpty()) {
                    dateTextView.setText(savedDate);
                    selectedDate = savedDate;
                }
            }
        }

        dateTextView.setOnClickListener(this::showDatePicker);
    }


    public void showDatePicker(View view) {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, y, m, d) -> {
            // DatePicker months count from 0, hence m + 1. Picking 5 March 2024 gives "5/3/2024",
            // without zero padding.
            selectedDate = d + "/" + (m + 1) + "/" + y;
            dateTextView.setText(selectedDate);
        }, year, month, day);

        datePickerDialog.show();
    }

    public void saveNote(View view) {
        String title = titleEditText.getText().toString().trim();
        String content = contentEditText.getText().toString().trim();

        // Fields are trimmed first, so input made only of spaces counts as empty. The date must
        // have been picked or loaded.
        if (title.isEmpty() || content.isEmpty() || selectedDate.isEmpty()) {
            Toast.makeText(this, "Title, content, and date cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Renaming drops the old keys so the list does not show both titles, and the pin value is
        // read from the stored preferences. Saving under a title another note already uses
        // overwrites that note.
        if (originalTitle != null && !originalTitle.equals(title)) {
            editor.remove(originalTitle);
            editor.remove(originalTitle + "_date");
            // The pin moves with the note to its new title.
            editor.putBoolean(title + "_pinned",
                    sharedPreferences.getBoolean(originalTitle + "_pinned", false));
            editor.remove(originalTitle + "_pinned");
        }

        editor.putString(title, content);
        editor.putString(title + "_date", selectedDate);
        editor.putString("last_note_title", title); // Store last saved note
        editor.apply();

        Toast.makeText(this, "Your Revelation has been saved with date", Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * Returns to the list without saving, so unsaved edits are dropped.
     */
    public void go_back_home(View view) {
        Intent back = new Intent(this, CreateNotes.class);
        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clears all activities above CreateNotes
        startActivity(back);
        finish(); // Finish this activity
    }

    @Override
    public void onBackPressed() {
        go_back_home(null);
    }
}
