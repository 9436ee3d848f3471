/*
 * Loads the configured video page into an embedded WebView with JavaScript on and shows a progress
 * bar while pages load. The WebViewClient shows the bar when a page starts and hides it when the
 * page finishes. If the main document fails to load, the client replaces this screen with the
 * error screen. The refresh button reloads the current page, and back returns to MainActivity.
 */
package com.app.manfire;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.manfire.databinding.ActivityVideoResourcesBinding;

/**
 * Shows the video page in a WebView. A failed page load hands over to
 * InternetErrorVideoResources.
 */
public class VideoResources extends AppCompatActivity {

    private ActivityVideoResourcesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoResourcesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // WebView leaves JavaScript off by default, so page scripts run only because of this call.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Setting a client also keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of images or scripts inside the page are ignored.
                if (request.isForMainFrame()) {
                    startActivity(new Intent(VideoResources.this, InternetErrorVideoResources.class));
                    // Finishing removes the failed page from the back stack, so back from the
                    // error screen does not return to it.
                    finish();
                }
            }
        });

        binding.btnRefresh.setOnClickListener(v -> {
            // The bar is shown at once so the tap gives feedback before onPageStarted fires.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.webView.reload();
        });

        // Shown before loadUrl so the bar is visible from launch rather than from the first
        // callback.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(getString(R.string.video_resources_url));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }
}
