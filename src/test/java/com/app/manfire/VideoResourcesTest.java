/*
 * Checks VideoResources, which loads a page into a WebView behind a progress bar and offers a
 * refresh button. The tests call the WebViewClient callbacks directly, since Robolectric's WebView
 * loads nothing. A load error for a sub-resource is ignored. A main-frame error finishes the
 * screen and opens InternetErrorVideoResources, where one button retries and back goes home.
 */
package com.app.manfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 19: the video page in VideoResources and its error screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoResourcesTest {

    /**
     * Builds a minimal request in which only isForMainFrame varies between calls.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://media.example/videos"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void loadsVideoPageWithProgressAndRefresh() {
        VideoResources screen = Robolectric.buildActivity(VideoResources.class).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        View progress = screen.findViewById(R.id.progressBar);
        // The shadow records the URL last passed to loadUrl.
        assertEquals("https://media.example/videos", shadowOf(web).getLastLoadedUrl());
        // The progress bar shows while the first load is pending.
        assertEquals(View.VISIBLE, progress.getVisibility());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // The finish callback is called by hand, and it hides the progress bar.
        client.onPageFinished(web, "https://media.example/videos");
        assertEquals(View.GONE, progress.getVisibility());
        screen.findViewById(R.id.btnRefresh).performClick();
        // Refresh reloads once and shows the progress bar again.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void mainFrameErrorOpensErrorScreenWhoseButtonsRetryAndGoHome() {
        VideoResources screen = Robolectric.buildActivity(VideoResources.class).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A sub-resource error must neither finish the screen nor start anything.
        client.onReceivedError(web, request(false), null);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The same error for the main frame finishes the screen and opens the error screen.
        client.onReceivedError(web, request(true), null);
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InternetErrorVideoResources.class.getName(), target(next));

        InternetErrorVideoResources error = Robolectric.buildActivity(InternetErrorVideoResources.class, next).setup().get();
        // The abc button reopens the video screen.
        error.findViewById(R.id.abc).performClick();
        assertEquals(VideoResources.class.getName(), target(shadowOf(error).getNextStartedActivity()));
        // Back goes to MainActivity and finishes the error screen.
        error.onBackPressed();
        assertEquals(MainActivity.class.getName(), target(shadowOf(error).getNextStartedActivity()));
        assertTrue(error.isFinishing());
    }
}
