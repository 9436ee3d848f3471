/*
 * Checks the paged audio list on the home screen. After the first page shows, load-more clicks
 * append items until the button hides, and spinner selections refetch the list by category. Setup
 * turns on Robolectric's real spinner selection, clears the first-launch flag and waits for any
 * items, and the property is cleared after each test. Titles are read by creating and binding a
 * fresh view holder, so positions that are off screen can still be checked.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AudioLibraryTest {

    /** Without it Robolectric's Spinner.setSelection reports the selection twice. */
    private static final String REAL_SPINNER = "robolectric.useRealSpinnerSelection";

    private MainActivity home;
    private RecyclerView list;
    private View loadMore;

    @Before
    public void openHome() {
        // Set before the activity and its spinner are built in setup.
        System.setProperty(REAL_SPINNER, "true");
        AppHost.install();
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstTime", false).commit();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = home.findViewById(R.id.recyclerView);
        loadMore = home.findViewById(R.id.loadMoreButton);
        assertTrue(AppHost.idleUntil(() -> count() > 0));
    }

    @After
    public void restoreSpinner() {
        System.clearProperty(REAL_SPINNER);
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    /** The title the adapter binds at position, read from a freshly bound row. */
    private String title(int position) {
        AudioAdapter adapter = (AudioAdapter) list.getAdapter();
        // View type 0 is used for every position that is read this way.
        AudioAdapter.AudioViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void firstPageOfSixThenLoadMoreAddsTheLastPageAndHides() {
        // The first page holds six items, with Morning Faith at 0 and Songs at Dawn at 5.
        assertEquals(6, count());
        assertEquals("Morning Faith", title(0));
        assertEquals("Songs at Dawn", title(5));
        assertEquals(View.VISIBLE, loadMore.getVisibility());

        loadMore.performClick();
        // Load more adds two items, 6 + 2 = 8, and the button hides because no further page
        // remains.
        assertTrue(AppHost.idleUntil(() -> count() == 8));
        assertEquals("Wise Steward", title(7));
        assertEquals(View.GONE, loadMore.getVisibility());

        // Another click after the last page only shows the toast, and the count stays at 8.
        loadMore.performClick();
        assertEquals("No more data to load", ShadowToast.getTextOfLatestToast());
        assertEquals(8, count());
    }

    @Test
    public void categorySpinnerRefetchesFilteredFromPageOne() {
        Spinner categories = home.findViewById(R.id.categorySpinner);
        categories.setSelection(4); // healing
        // Both healing items fit on one page, so load more is hidden as well.
        assertTrue(AppHost.idleUntil(() -> count() == 2 && loadMore.getVisibility() == View.GONE));
        assertEquals("Healing Rest", title(0));
        assertEquals("Renewed Strength", title(1));

        // Selecting All starts again from page one, giving six items with load more shown.
        categories.setSelection(0); // All
        assertTrue(AppHost.idleUntil(() -> count() == 6));
        assertEquals("Morning Faith", title(0));
        assertEquals(View.VISIBLE, loadMore.getVisibility());
    }
}
