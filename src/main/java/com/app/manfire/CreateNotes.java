/*
 * Lists the notes kept in the "Notepad" preferences. Each note's title is the key for its content
 * and is paired with <title>_date and <title>_pinned entries. loadNotes rebuilds the notes list
 * from those keys, an optional date sort reorders it, and updateDisplayList regroups it
 * pinned-first and writes a matching label list for the adapter, so list position i names
 * notes.get(i). A single tap opens a note in EditNoteActivity, a double tap selects and pins it, a
 * long press deletes it after confirmation, and onResume picks up edits made in the editor.
 */
package com.app.manfire;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CreateNotes extends AppCompatActivity {

    private ListView listView;
    private SharedPreferences sharedPreferences;
    private ArrayList<String> noteDisplayList;
    /**
     * Kept in the same order as noteDisplayList, because the touch handlers turn a list position
     * straight into an index here.
     */
    private ArrayList<Note> notes;
    private ArrayAdapter<String> adapter;
    private boolean isSortedByDate = false;
    /**
     * Any value other than -1 is an index into notes, and it also decides which row gets the "> "
     * marker.
     */
    private int selectedNoteIndex = -1; // To track selected note for pinning

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notes);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        listView = findViewById(R.id.listView);
        notes = new ArrayList<>();
        noteDisplayList = new ArrayList<>();

        sharedPreferences = getSharedPreferences("Notepad", MODE_PRIVATE);
        loadNotes(); // Load notes initially

        updateDisplayList(); // Initialize the display list

        adapter = new ArrayAdapter<>(this, R.layout.list_item_white, R.id.noteText, noteDisplayList);
        listView.setAdapter(adapter);

        // Double tap selects and pins a note, single tap opens it for editing
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // pointToPosition maps the touch point to an adapter row. Taps outside any row
                // give INVALID_POSITION and are ignored.
                int position = listView.pointToPosition((int)e.getX(), (int)e.getY());
                if (position != ListView.INVALID_POSITION) {
                    selectedNoteIndex = position;
                    togglePinForSelectedNote();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                int position = listView.pointToPosition((int)e.getX(), (int)e.getY());
                if (position != ListView.INVALID_POSITION) {
                    selectedNoteIndex = position;
                    Intent intent = new Intent(CreateNotes.this, EditNoteActivity.class);
                    // Only the title is passed; the editor reads the content and date from the
                    // preferences under that key.
                    intent.putExtra("noteTitle", notes.get(position).title);
                    startActivity(intent);
                }
                return true;
            }
        });

        listView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Long press to delete note
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            String titleToDelete = notes.get(position).title;
            confirmDeleteNote(titleToDelete);
            return true;
        });

        // Set up the pin button at the top
        findViewById(R.id.pinButton).setOnClickListener(v -> {
            togglePinForSelectedNote();
        });
    }

    private void loadNotes() {
        notes.clear();

        Map<String, ?> allEntries = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            String key = entry.getKey();
            // Every key that is not a companion entry counts as a title, so a title ending in
            // _date or _pinned, or equal to last_note_title, is not listed. The order is whatever
            // the getAll map iterates in.
            if (!key.endsWith("_date") && !key.endsWith("_pinned") && !key.equals("last_note_title")) {
                String date = sharedPreferences.getString(key + "_date", "");
                boolean pinned = sharedPreferences.getBoolean(key + "_pinned", false);
                notes.add(new Note(key, date, pinned));
            }
        }
    }

    /**
     * Splits the notes into pinned and unpinned groups while keeping each group's existing order,
     * so after a date sort both groups stay newest first.
     */
    private void updateDisplayList() {
        noteDisplayList.clear();

        // Separate pinned and unpinned notes
        List<Note> pinnedNotes = new ArrayList<>();
        List<Note> unpinnedNotes = new ArrayList<>();

        for (Note note : notes) {
            if (note.pinned) {
                pinnedNotes.add(note);
            } else {
                unpinnedNotes.add(note);
            }
        }

        // Combine lists with pinned notes first
        List<Note> combinedList = new ArrayList<>();
        combinedList.addAll(pinnedNotes);
        combinedList.addAll(unpinnedNotes);

        // Update the notes list with the new ordering
        notes = new ArrayList<>(combinedList);

        // Update display list
        for (int i = 0; i < notes.size(); i++) {
            Note note = notes.get(i);
            String displayString = note.title;
            if (note.date != null && !note.date.isEmpty()) {
                displayString += "  (Date: " + note.date + ")";
            }
            if (note.pinned) {
                displayString = "📌 " + displayString; // Add pin symbol for pinned notes
            }

            // Add indicator for selected note
            if (i == selectedNoteIndex) {
                displayString = "> " + displayString;
            }

            noteDisplayList.add(displayString);
        }
    }

    private void confirmDeleteNote(String title) {
        new AlertDialog.Builder(this)
                .setTitle("Delete Note")
                .setMessage("Are you sure you want to delete the note \"" + title + "\"?")
                .setPositiveButton("Delete", (dialog, which) -> deleteNote(title))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void deleteNote(String title) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(title);
        editor.remove(title + "_date");
        editor.remove(title + "_pinned");

        // Also remove from last_note_title if it's the deleted note
        if (title.equals(sharedPreferences.getString("last_note_title", ""))) {
            editor.remove("last_note_title");
        }

        editor.apply();

        loadNotes(); // Reload notes after deletion
        if (isSortedByDate) {
            // Re-sorting keeps the date order the user chose, because the reload returns notes in
            // map order.
            sortNotesByDateInternal();
        }
        // Reset selection after deletion, before the labels are rebuilt
        selectedNoteIndex = -1;
        updateDisplayList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles between newest-first date order and load order. Pinned notes stay on top either way,
     * because updateDisplayList regroups after both.
     */
    public void sortNotesByDate(View view) {
        if (isSortedByDate) {
            loadNotes(); // Restore original order
            isSortedByDate = false;
        } else {
            sortNotesByDateInternal();
            isSortedByDate = true;
        }
        updateDisplayList();
        adapter.notifyDataSetChanged();
    }

    private void sortNotesByDateInternal() {
        // The pattern also reads the unpadded dates the editor writes, such as 5/3/2024, because
        // the letter count is ignored when parsing between separators. For example, 1/2/2024 sorts
        // before 15/1/2024. A date that cannot be parsed, including an empty one, compares as
        // equal.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        notes.sort((n1, n2) -> {
            try {
                Date d1 = sdf.parse(n1.date);
                Date d2 = sdf.parse(n2.date);
                if (d1 == null && d2 == null) return 0;
                if (d1 == null) return 1;
                if (d2 == null) return -1;
                return d2.compareTo(d1); // Descending order
            } catch (ParseException e) {
                return 0;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up notes added, renamed or saved in EditNoteActivity. The sort is reapplied
        // because the reload drops it.
        loadNotes(); // Reload notes
        if (isSortedByDate) {
            sortNotesByDateInternal();
        }
        updateDisplayList();
        adapter.notifyDataSetChanged();
    }

    public void createNewNote(View view) {
        Intent intent = new Intent(CreateNotes.this, EditNoteActivity.class);
        // The editor then starts blank with no original title, so saving removes no old keys.
        intent.putExtra("isNewNote", true);
        startActivity(intent);
    }

    public void go_back_home(View view) {
        Intent back = new Intent(this, MainActivity.class);
        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clears all activities above MainActivity
        startActivity(back);
        finish(); // Finish this activity
    }

    @Override
    public void onBackPressed() {
        go_back_home(null);
    }

    /**
     * In-memory copy of one note's list data. The title doubles as the preferences key under which
     * pin changes are written.
     */
    private static class Note {
        String title;
        String date;
        boolean pinned;

        Note(String title, String date, boolean pinned) {
            this.title = title;
            this.date = date;
            this.pinned = pinned;
        }
    }

    private void togglePinForSelectedNote() {
        // The pin button lands here until a note has been tapped or double-tapped.
        if (selectedNoteIndex == -1) {
            Toast.makeText(this, "Double tap to select a Revelation note first", Toast.LENGTH_LONG).show();
            return;
        }

        Note note = notes.get(selectedNoteIndex);
        boolean newPinnedStatus = !note.pinned;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(note.title + "_pinned", newPinnedStatus);
        editor.apply();

        // Update the note's pinned status
        note.pinned = newPinnedStatus;

        Toast.makeText(this, newPinnedStatus ? "Revelation Note pinned" : "Revelation unpinned", Toast.LENGTH_SHORT).show();

        // For example, with A, B and C unpinned and C selected at 2, pinning regroups the list to
        // C, A, B. C is then found at 0, and the second rebuild moves the "> " marker to row 0.
        updateDisplayList();
        // The regrouping may move the note, so the selection follows it and the labels are rebuilt.
        selectedNoteIndex = notes.indexOf(note);
        updateDisplayList();
        adapter.notifyDataSetChanged();
    }
}
