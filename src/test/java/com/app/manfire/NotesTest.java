/*
 * Tests the notes screens under Robolectric, with CreateNotes listing notes and EditNoteActivity
 * writing them. Each note lives in the "Notepad" preferences as several keys: the title maps to
 * the content, title + "_date" to the date, and title + "_pinned" to a pin flag. Helpers seed that
 * store and read the list adapter's rows as strings. They also send real touch events to list rows
 * and click the Save button found by its text. Each test drives the activities and then checks
 * toasts, dialogs, the next started intent and the stored keys.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 17: revelation notes in the "Notepad" preferences, listed by CreateNotes. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Opens the same preference file the activities use, so tests can seed notes before a screen
     * opens and inspect what it wrote afterwards.
     */
    private static SharedPreferences notepad() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Notepad", Context.MODE_PRIVATE);
    }

    private static void store(String title, String content, String date) {
        // commit writes synchronously, so the note is in place before the next activity is built;
        // store("Old", "First words", "1/2/2023") yields "Old" -> "First words" and "Old_date" ->
        // "1/2/2023".
        notepad().edit().putString(title, content).putString(title + "_date", date).commit();
    }

    /**
     * Returns each adapter item's text in adapter order, as in "Psalm  (Date: 5/3/2024)";
     * String.valueOf turns a null item into "null" rather than throwing.
     */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }

    /** Taps the middle of the row at position taps times, or holds it down when taps is 0. */
    private static void touch(ListView list, int position, int taps) {
        // A ListView only has child views for rows on screen, so the adapter position is shifted
        // by the first visible position; the row must already be laid out.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Event times start at the current uptime so the list's gesture timing sees a fresh touch.
        long t = SystemClock.uptimeMillis();
        // Math.max makes a hold (taps 0) still run one down/up pair; t advances 100 ms per tap, so
        // taps 2 gives downs at t and t+100 and ups at t+50 and t+150, close enough to count as a
        // double tap.
        for (int i = 0; i < Math.max(taps, 1); i++, t += 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            if (taps == 0) {
                // Holding the finger down while the looper runs a full second lets the long-press
                // timeout fire before the finger lifts.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Re-reading the clock after the idle keeps the up event's time after the hold.
                t = SystemClock.uptimeMillis();
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Runs anything the taps posted with up to a second's delay, so the test sees the final
        // outcome of the gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void save(EditNoteActivity edit) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains "Save"; the first match is
        // clicked, and get(0) throws if nothing matches.
        edit.getWindow().getDecorView().findViewsWithText(found, "Save", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void newNoteIsRefusedWithoutDateThenSavedAndListed() {
        ActivityController<CreateNotes> notes = Robolectric.buildActivity(CreateNotes.class).setup();
        notes.get().findViewById(R.id.newNoteButton).performClick();
        // Robolectric only records startActivity, so the test pops the intent and builds the
        // editor from it itself.
        Intent next = shadowOf(notes.get()).getNextStartedActivity();
        assertEquals(EditNoteActivity.class.getName(), next.getComponent().getClassName());

        EditNoteActivity edit = Robolectric.buildActivity(EditNoteActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.titleEditText)).setText("Psalm");
        ((EditText) edit.findViewById(R.id.contentEditText)).setText("Be still");
        // Title and content are set but no date is, so saving must be refused.
        save(edit);
        assertEquals("Title, content, and date cannot be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The refusal writes nothing under the title key.
        assertFalse(notepad().contains("Psalm"));

        edit.findViewById(R.id.selectDateButton).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so (2024, 2, 5) is 5 March 2024, stored day/month/year
        // as "5/3/2024".
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the dialog's positive button reach the editor before saving again.
        shadowOf(Looper.getMainLooper()).idle();
        save(edit);
        assertTrue(edit.isFinishing());
        assertEquals("Be still", notepad().getString("Psalm", null));
        assertEquals("5/3/2024", notepad().getString("Psalm_date", null));

        // Re-running pause and resume makes the list screen rebuild its rows from the store.
        notes.pause().resume();
        assertEquals(List.of("Psalm  (Date: 5/3/2024)"), rows(notes.get().findViewById(R.id.listView)));
    }

    @Test
    public void tapOpensNoteForEditAndRenameReplacesIt() {
        // With a single note, that note is adapter row 0.
        store("Old", "First words", "1/2/2023");
        ActivityController<CreateNotes> notes = Robolectric.buildActivity(CreateNotes.class).setup();
        touch(notes.get().findViewById(R.id.listView), 0, 1);
        Intent next = shadowOf(notes.get()).getNextStartedActivity();

        EditNoteActivity edit = Robolectric.buildActivity(EditNoteActivity.class, next).setup().get();
        EditText title = edit.findViewById(R.id.titleEditText);
        // The editor is filled from the tapped note, which shows the intent carries the note's
        // identity.
        assertEquals("Old", title.getText().toString());
        assertEquals("First words", ((EditText) edit.findViewById(R.id.contentEditText)).getText().toString());
        // Saving under a new title must move the note, not copy it: only "New" is listed
        // afterwards.
        title.setText("New");
        save(edit);

        notes.pause().resume();
        // The tapped row stays marked as selected ("> ").
        assertEquals(List.of("> New  (Date: 1/2/2023)"), rows(notes.get().findViewById(R.id.listView)));
        assertEquals("First words", notepad().getString("New", null));
    }

    @Test
    public void doubleTapPinsNoteFirstAndLongPressDeletesAfterConfirm() {
        store("A", "a", "1/1/2020");
        store("B", "b", "2/1/2020");
        CreateNotes notes = Robolectric.buildActivity(CreateNotes.class).setup().get();
        ListView list = notes.findViewById(R.id.listView);
        // The test does not assume which of A or B the list shows second, so it records that row's
        // text first.
        String last = rows(list).get(1);

        touch(list, 1, 2);
        assertEquals("Revelation Note pinned", ShadowToast.getTextOfLatestToast());
        // The pinned row moves to the top with the pin marker; endsWith leaves room for the
        // selection prefix ahead of it.
        assertTrue(rows(list).get(0).endsWith("📌 " + last));
        // Before any tap the row has no "> " prefix, so its first character is the one-letter
        // title.
        String pinned = last.substring(0, 1);
        assertTrue(notepad().getBoolean(pinned + "_pinned", false));
        // The selection moved with the note, so the pin button unpins that same note.
        assertTrue(rows(list).get(0).startsWith("> "));
        notes.findViewById(R.id.pinButton).performClick();
        // A default of true means the key must be present and false, not just removed.
        assertFalse(notepad().getBoolean(pinned + "_pinned", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lays out the new rows

        // Taps 0 means a hold; the long press only opens a confirmation, so the note must still
        // exist until it is accepted.
        touch(list, 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notepad().contains(pinned));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting removes the date key along with the content key.
        assertFalse(notepad().contains(pinned));
        assertFalse(notepad().contains(pinned + "_date"));
        // Only the other note is left in the list.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void sortByDateTogglesNewestFirstAndBack() {
        // Dates are day/month/year with one or two digits, so a plain string sort would give
        // "5/3/2021", "15/12/2024", "1/6/2023"; the expected order proves the dates are parsed.
        store("Early", "x", "5/3/2021");
        store("Late", "y", "15/12/2024");
        store("Middle", "z", "1/6/2023");
        CreateNotes notes = Robolectric.buildActivity(CreateNotes.class).setup().get();
        ListView list = notes.findViewById(R.id.listView);
        // The stored order is kept so the second click can be checked against it.
        List<String> original = rows(list);

        notes.findViewById(R.id.sortButton).performClick();
        assertEquals(List.of("Late  (Date: 15/12/2024)", "Middle  (Date: 1/6/2023)", "Early  (Date: 5/3/2021)"),
                rows(list));
        notes.findViewById(R.id.sortButton).performClick();
        // A second click restores exactly the order shown before sorting.
        assertEquals(original, rows(list));
    }
}
