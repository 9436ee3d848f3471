/*
 * Shows one blog post passed in through intent extras, with optional audio playback, sharing, and
 * export to a PDF in the public Downloads folder. onCreate fills the views, wires the share and
 * download buttons, and builds an ExoPlayer. The player's play/pause button and listener keep the
 * isPlaying flag and the button icon in step. downloadPostAsPdf reads back the text views rather
 * than the extras, so a missing value appears as its placeholder text. The player built in
 * onCreate is released in onDestroy.
 */
package com.app.manfire;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BlogDetailsActivity extends AppCompatActivity {

    private TextView title, content, date;
    private ImageView image, shareIcon, downloadButton;
    private ExoPlayer player;
    private PlayerView playerView;
    private ImageButton playPauseButton;
    /**
     * Mirrors the player's play-when-ready state. It is set from the player after each tap and
     * from the listener, and never toggled on its own.
     */
    private boolean isPlaying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_details);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Initialize Views
        title = findViewById(R.id.blogDetailTitle);
        content = findViewById(R.id.blogDetailContent);
        date = findViewById(R.id.blogDetailDate);
        image = findViewById(R.id.blogDetailImage);
        shareIcon = findViewById(R.id.blogDetailShareIcon);
        downloadButton = findViewById(R.id.downloadButton);
        playerView = findViewById(R.id.player_view);
        playPauseButton = findViewById(R.id.play_pause_button);

        // Get Intent Data
        Intent intent = getIntent();
        String blogTitle = intent.getStringExtra("BLOG_TITLE");
        String blogContent = intent.getStringExtra("BLOG_CONTENT");
        String blogImage = intent.getStringExtra("BLOG_IMAGE");
        String blogDate = intent.getStringExtra("BLOG_DATE");
        // Any extra may be absent. The text fields fall back to placeholders below, while a
        // missing or empty AUDIO_URL just leaves the player without media.
        String audioUrl = intent.getStringExtra("AUDIO_URL");

        // Set Data
        title.setText(blogTitle != null ? blogTitle : "No Title");
        content.setText(blogContent != null ? blogContent : "No Content Available");
        date.setText(blogDate != null ? blogDate : "No Date Available");

        if (blogImage != null && !blogImage.isEmpty()) {
            Glide.with(this).load(blogImage).into(image);
        } else {
            image.setImageResource(R.drawable.logo); // Default image
        }

        // Download Button
        downloadButton.setOnClickListener(v -> downloadPostAsPdf());

        // Share Button
        shareIcon.setOnClickListener(v -> {
            // Checks the raw extras rather than the shown text, so a post showing a placeholder
            // title or content is not shared.
            if (blogTitle != null && blogContent != null) {
                shareBlog(blogTitle, blogContent);
            } else {
                Toast.makeText(this, "Error: Missing blog details", Toast.LENGTH_SHORT).show();
            }
        });

        // Initialize and configure ExoPlayer
        try {
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            // A timeout of zero keeps the player controls on screen instead of hiding them after a
            // pause in touches.
            playerView.setControllerShowTimeoutMs(0);

            if (audioUrl != null && !audioUrl.isEmpty()) {
                MediaItem mediaItem = MediaItem.fromUri(audioUrl);
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                        new DefaultDataSourceFactory(this, "ExoPlayer")).createMediaSource(mediaItem);

                player.setMediaSource(mediaSource);
                player.prepare();

                // The button only gets a listener when there is audio to play; without a URL,
                // tapping it does nothing.
                playPauseButton.setOnClickListener(v -> {
                    if (isPlaying) {
                        player.pause();
                    } else {
                        player.play();
                    }
                    // Reads the state back from the player rather than flipping the flag, so the
                    // icon matches what the player accepted.
                    isPlaying = player.getPlayWhenReady();
                    updatePlayPauseButton();
                });

                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                        // Also catches changes the button did not cause, such as pauses from the
                        // on-screen controls, so both paths update the same flag and icon.
                        isPlaying = playWhenReady;
                        updatePlayPauseButton();
                    }

                    @Override
                    public void onPlayerError(PlaybackException error) {
                        Toast.makeText(BlogDetailsActivity.this, "Error playing audio: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // A failure while building or preparing the player only shows a message; the rest of
            // the screen stays usable.
            e.printStackTrace();
            Toast.makeText(this, "Error initializing player", Toast.LENGTH_SHORT).show();
        }
    }

    private void updatePlayPauseButton() {
        if (isPlaying) {
            playPauseButton.setImageResource(R.drawable.fapause);
        } else {
            playPauseButton.setImageResource(R.drawable.faplay);
        }
    }

    /**
     * Lays the title, date and content out as text rows on 300 by 600 point pages and writes them
     * to Downloads/BlogPosts/<title>.pdf.
     */
    private void downloadPostAsPdf() {
        PdfDocument pdfDocument = new PdfDocument();
        // 300 x 600 pages in PostScript points (1/72 inch), the first numbered 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(300, 600, 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setTextSize(12);

        // Draw blog title, date, and content on the PDF
        canvas.drawText("Title: " + title.getText(), 10, 25, paint);
        canvas.drawText("Date: " + date.getText(), 10, 50, paint);
        canvas.drawText("Content: ", 10, 75, paint);

        // Draw the content (split into lines for better readability)
        String[] lines = content.getText().toString().split("\n");
        // Content rows start at y=100, below the header rows at 25, 50 and 75, and each row
        // advances 20 points.
        int y = 100;
        for (String line : lines) {
            // A line wider than the page is split where it fits, and text below the page's foot
            // goes on a new page, so none is cut off.
            while (true) {
                // With rows at 100, 120 … 580, the first page holds 25 content rows. The next row
                // would sit at 600, so the page is finished and a new one begins with y back at
                // 25. getPages counts finished pages, so after page 1 the new page is numbered 2.
                if (y > 580) {
                    pdfDocument.finishPage(page);
                    page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(300, 600,
                            pdfDocument.getPages().size() + 1).create());
                    canvas = page.getCanvas();
                    y = 25;
                }
                // breakText counts how many leading characters fit in 280 points, which is the
                // page width less a 10 point margin each side. Forcing at least 1 makes the loop
                // advance even when a single character is wider than that.
                int fits = Math.max(1, paint.breakText(line, true, 280, null));
                // When the rest of the line fits, the loop stops and the drawText after it draws
                // the remainder, so each source line ends with one final draw.
                if (fits >= line.length()) {
                    break;
                }
                canvas.drawText(line.substring(0, fits), 10, y, paint);
                line = line.substring(fits);
                y += 20;
            }
            canvas.drawText(line, 10, y, paint);
            y += 20;
        }

        pdfDocument.finishPage(page);

        // Ensure directory is available
        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/BlogPosts/";
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // The file name is the shown title, so a post without a title is saved as "No Title.pdf".
        // Saving again with the same title overwrites the earlier file.
        String filePath = directoryPath + title.getText().toString() + ".pdf";
        File file = new File(filePath);

        try {
            // A title containing path parts such as ../ can resolve outside BlogPosts. Such a name
            // is refused through the same IOException path as a failed write.
            if (!isInsideDirectory(directory, file)) {
                throw new IOException("Invalid file name: " + file.getName());
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                pdfDocument.writeTo(out);
            }
            Toast.makeText(this, "PDF saved to Downloads", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error saving PDF", Toast.LENGTH_SHORT).show();
        }

        // Reached after both the success path and the IOException path, so the document is closed
        // either way.
        pdfDocument.close();
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        // The trailing separator stops a sibling folder whose name merely starts with the same
        // text, such as BlogPostsOld, from passing the prefix test.
        String basePath = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    // Share Blog Function
    private void shareBlog(String blogTitle, String blogContent) {
        // Sends the title as the subject and the content as the body through the system chooser.
        // Any failure to start it only shows a message.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, blogTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, blogContent);

        try {
            startActivity(Intent.createChooser(shareIntent, "Share Blog"));
        } catch (Exception e) {
            Toast.makeText(this, "Error sharing blog", Toast.LENGTH_SHORT).show();
        }
    }

    public void go_back_home(View view) {
        Intent back = new Intent(this, MainActivity.class);
        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clears all activities above MainActivity
        startActivity(back);
        finish(); // Finish this activity
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player stays null only if building it threw in onCreate.
        if (player != null) {
            player.release();
        }
    }
}
