/*
 * Covers blog rows and the post screen. One test binds a BlogAdapter row in a bare activity. It
 * toggles the favorite stored under the post id in the Favorites preferences, then opens the
 * details screen from the title. The other tests drive BlogDetailsActivity: they play audio
 * through its player view, save a PDF under Downloads/BlogPosts, share the post, split a long post
 * across pages and refuse a title that leaves that folder. PdfEngine shadows PdfDocument's native
 * calls for every test in the class.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/** Job 18: blog rows in BlogAdapter and the post in BlogDetailsActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlogTest.PdfEngine.class)
public class BlogTest {

    /**
     * The PDF engine Robolectric leaves out: a document that opens, counts its pages and writes a
     * PDF header.
     */
    @Implements(PdfDocument.class)
    public static class PdfEngine {
        /**
         * Counts the pages started through the shadow. It is static, so it is reset just before
         * the one test that asserts on it.
         */
        static int pages;

        @Implementation
        protected long nativeCreateDocument() {
            // Returns 1 as the document handle. None of the shadowed methods read the handle.
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
            // Incremented on each started page, so a post that needs two pages leaves 2.
            pages++;
            return new Canvas().getNativeCanvasWrapper(); // each page draws on a canvas of its own
        }

        @Implementation
        protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
            // Only a header is written, which makes the saved file non-empty, and that is all the
            // save test checks.
            out.write("%PDF-1.4\n".getBytes());
        }
    }

    /**
     * Post id 7 becomes the favorite key "7". The content has two lines, while the details intent
     * below carries only the first.
     */
    private static final Blog POST = new Blog(7, "Still Waters", "A short rest", "Be still.\nAnd know.",
            "https://media.example/media/images/card1.png", "1 May 2024", "https://media.example/media/audio/morning_faith.mp3");

    private static Intent details(String title) {
        // Builds the intent that BlogDetailsActivity reads. The title varies by test, so each test
        // controls the PDF file name.
        return new Intent(RuntimeEnvironment.getApplication(), BlogDetailsActivity.class)
                .putExtra("BLOG_TITLE", title).putExtra("BLOG_CONTENT", "Be still.")
                .putExtra("BLOG_DATE", "1 May 2024").putExtra("AUDIO_URL", POST.getAudioUrl());
    }

    private static File blogPosts() {
        // The folder the PDF is expected in. The refusal test checks its parent instead.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BlogPosts");
    }

    @Test
    public void rowShowsPostTogglesFavoriteAndTitleOpensDetailsWithItsExtras() {
        AppHost.install();
        // BlogAdapter is hosted in a plain Activity with a RecyclerView set as its content, so the
        // row is tested on its own.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new BlogAdapter(List.of(POST), host));
        host.setContentView(list);
        assertTrue(AppHost.idleUntil(() -> list.getChildCount() > 0));
        View row = list.getChildAt(0);
        ImageView image = row.findViewById(R.id.blogImage);
        // The image loads asynchronously through Picasso, whose provider AppHost.install sets up,
        // so the test waits for a drawable.
        assertTrue(AppHost.idleUntil(() -> image.getDrawable() != null));
        assertEquals("Still Waters", ((TextView) row.findViewById(R.id.blogTitle)).getText().toString());
        assertEquals("A short rest", ((TextView) row.findViewById(R.id.blogSummary)).getText().toString());

        View favorite = row.findViewById(R.id.favoriteButton);
        favorite.performClick();
        // The first click stores true under the id's string and switches the background to the
        // rounded favorite drawable.
        assertTrue(host.getSharedPreferences("Favorites", Context.MODE_PRIVATE).getBoolean("7", false));
        assertEquals(R.drawable.bg_favorite_rounded, shadowOf(favorite.getBackground()).getCreatedFromResId());
        favorite.performClick();
        // A default of true means this check passes only if false was explicitly stored.
        assertFalse(host.getSharedPreferences("Favorites", Context.MODE_PRIVATE).getBoolean("7", true));
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.blogTitle).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The started intent is replayed into a real details activity. The content shows both
        // lines, so the row passed the full post text.
        BlogDetailsActivity post = Robolectric.buildActivity(BlogDetailsActivity.class, next).setup().get();
        assertEquals("Still Waters", ((TextView) post.findViewById(R.id.blogDetailTitle)).getText().toString());
        assertEquals("Be still.\nAnd know.", ((TextView) post.findViewById(R.id.blogDetailContent)).getText().toString());
        assertEquals("1 May 2024", ((TextView) post.findViewById(R.id.blogDetailDate)).getText().toString());
    }

    @Test
    public void detailsPlaysAudioSavesPdfUnderBlogPostsAndShares() {
        AppHost.install();
        BlogDetailsActivity post = Robolectric.buildActivity(BlogDetailsActivity.class, details("Still Waters")).setup().get();

        // The click starts playback of the AUDIO_URL item with play-when-ready set, and the icon
        // turns to pause. A second click reverses both.
        post.findViewById(R.id.play_pause_button).performClick();
        Player player = ((PlayerView) post.findViewById(R.id.player_view)).getPlayer();
        assertTrue(player.getPlayWhenReady());
        assertEquals(POST.getAudioUrl(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        ImageView button = post.findViewById(R.id.play_pause_button);
        assertEquals(R.drawable.fapause, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(R.drawable.faplay, shadowOf(button.getDrawable()).getCreatedFromResId());

        post.findViewById(R.id.downloadButton).performClick();
        assertEquals("PDF saved to Downloads", ShadowToast.getTextOfLatestToast());
        // The file is named after the title plus .pdf inside BlogPosts. Its nonzero length comes
        // from the header PdfEngine writes.
        assertTrue(new File(blogPosts(), "Still Waters.pdf").length() > 0);

        post.findViewById(R.id.blogDetailShareIcon).performClick();
        Intent chooser = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject is the title, and the text is the content exactly as the intent passed it.
        assertEquals("Still Waters", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Be still.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void longPostGoesOnOverMorePdfPages() {
        // Forty lines joined by newlines, which is enough text to run onto a second PDF page.
        Intent intent = details("Long Post")
                .putExtra("BLOG_CONTENT", String.join("\n", Collections.nCopies(40, "Be still.")));
        BlogDetailsActivity post = Robolectric.buildActivity(BlogDetailsActivity.class, intent).setup().get();
        // Reset after setup and just before the click, so only the pages from this save are
        // counted.
        PdfEngine.pages = 0;
        post.findViewById(R.id.downloadButton).performClick();
        assertEquals("PDF saved to Downloads", ShadowToast.getTextOfLatestToast());
        assertEquals(2, PdfEngine.pages);
    }

    @Test
    public void pdfTitleEscapingBlogPostsIsRefused() {
        // A title of ../escaped would resolve to Downloads/escaped.pdf. The save must fail with
        // the error toast and write no file there.
        BlogDetailsActivity post = Robolectric.buildActivity(BlogDetailsActivity.class, details("../escaped")).setup().get();
        post.findViewById(R.id.downloadButton).performClick();
        assertEquals("Error saving PDF", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(blogPosts().getParentFile(), "escaped.pdf").exists());
    }
}
