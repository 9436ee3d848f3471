/*
 * Runs a full-screen player that fetches a list of media paths from a server on a background
 * thread, turns them into full URLs and plays them one at a time with ExoPlayer. Saved preferences
 * choose the categories, the subcategory and whether video or audio is requested. Next, Previous,
 * vertical swipes and the countdown after an item ends all move currentMediaIndex through
 * mediaList, and each move tears down the old player and builds a new one in playMedia. Stepping
 * past the last item rings a bell and fetches a fresh list. The current URL can also be
 * downloaded, shared or copied.
 */
package com.app.manfire;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.transition.Slide;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the player, the fetched list and the playback flags in fields shared by UI callbacks and
 * by work that the fetch and download threads post back through runOnUiThread.
 */
public class MeditationPrompter extends AppCompatActivity {

    // Global Fields
    private final Runnable playNextRunnable = this::playNextMedia;
    /**
     * Full media URLs for the current round. It is cleared and refilled only on the UI thread when
     * a fetch succeeds, so an index stays valid until the next fetch.
     */
    private ArrayList<String> mediaList = new ArrayList<>();
    /**
     * Replaced by a new instance on every playMedia call and set to null by stopCurrentMedia, so
     * code that uses it checks for null first.
     */
    private ExoPlayer exoPlayer;
    private PlayerView playerView;
    /**
     * Position in mediaList of the item now playing. It is set back to 0 whenever a new list
     * arrives.
     */
    private int currentMediaIndex = 0;
    private ImageButton btnPlayPause, btnHome, btnNext, btnPrevious, btnDownload, btnShare, btnCopyLink;
    private NotificationManager notificationManager;
    private static final String NOTIFICATION_CHANNEL_ID = "MediaPlaybackChannel";
    /**
     * Cap on how many times playNextMedia may advance. mediaCount is only incremented, so after
     * 100 advances Next shows a toast instead of playing.
     */
    private static final int MAX_MEDIA_COUNT = 100;
    /**
     * Tracks whether playback is wanted. togglePlayPause, onResume and the seek-bar loop read this
     * flag rather than asking the player.
     */
    private boolean isPlaying = false;
    /**
     * Built while the activity is constructed on the main thread, so work posted here, such as the
     * seek-bar loop and the near-end timer, runs on the main looper.
     */
    private Handler handler = new Handler();
    private SeekBar seekBar;
    private TextView txtFileDetails, txtCurrentTime, txtTotalTime, txtBufferingStatus;
    private GestureDetector gestureDetector;
    private ProgressBar progressBar;
    private int mediaCount = 0;
    /**
     * URL of the item last passed to playMedia. Download, share and copy act on it and refuse when
     * it is null or empty.
     */
    private String currentMediaUrl;
    private MediaPlayer mediaPlayerError;
    /**
     * Holds the latest countdown built by showNextCountdown. playMedia, the cancel button and
     * onDestroy cancel it through this field.
     */
    private CountDownTimer countDownTimer;
    private FrameLayout nextOverlay;
    private TextView nextCountdownText;
    private Button cancelCountdownButton;
    private ImageView featuredImage;
    /**
     * Minimum vertical travel in pixels, and, in the next constant, minimum speed in pixels per
     * second, before a fling counts as a swipe.
     */
    private static final int SWIPE_THRESHOLD = 100;   // adjust if needed
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSwipeTransition();

        setContentView(R.layout.activity_meditation_prompter);

        // Hide ActionBar for a cleaner video experience
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Initialize UI Components
        initializeViews();

        // Setup gesture detection (for swipe between media on touch)
        initializeGestureDetector();
        // Touches on the root layout go to the gesture detector, so vertical flings over the
        // screen step through the list. The boolean it returns decides whether the layout consumes
        // the touch.
        RelativeLayout rootLayout = findViewById(R.id.content);
        rootLayout.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Create Notification Channel
        createNotificationChannel();

        // Initialize ExoPlayer & Media Fetching
        setupExoPlayer();
        // Returns at once. The first item starts only when the background fetch posts its list
        // back to the UI thread, and that replaces the player built just above.
        fetchAndPlayMedia();

        // Set Listeners
        btnPlayPause.setOnClickListener(v -> togglePlayPause());
        btnNext.setOnClickListener(v -> playNextMedia());
        btnPrevious.setOnClickListener(v -> playPreviousMedia());
        btnDownload.setOnClickListener(v -> downloadMedia());
        btnShare.setOnClickListener(v -> shareMedia());
        btnCopyLink.setOnClickListener(v -> copyMediaLink());

        createNotificationChannel();
    }

    // Setup swipe transitions for activity navigation (if used)
    private void setupSwipeTransition() {
        // The screen slides in from the end edge and slides out toward the start edge, each over
        // 300 ms.
        Slide enterTransition = new Slide(Gravity.END);
        enterTransition.setDuration(300);
        getWindow().setEnterTransition(enterTransition);

        Slide exitTransition = new Slide(Gravity.START);
        exitTransition.setDuration(300);
        getWindow().setExitTransition(exitTransition);
    }

    // Initialize all UI elements
    private void initializeViews() {
        // Each lookup must match an id in activity_meditation_prompter. A missing id leaves the
        // field null, and its later use throws.
        nextOverlay = findViewById(R.id.nextOverlay);
        nextCountdownText = findViewById(R.id.nextCountdownText);
        cancelCountdownButton = findViewById(R.id.cancelCountdownButton);
        playerView = findViewById(R.id.player_view);

        btnPlayPause = findViewById(R.id.btnPlayPause);
        btnHome = findViewById(R.id.btnHome);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnDownload = findViewById(R.id.btnDownload);
        btnShare = findViewById(R.id.btnShare);
        btnCopyLink = findViewById(R.id.btnCopyLink);
        seekBar = findViewById(R.id.seekBar);
        txtFileDetails = findViewById(R.id.txtFileDetails);
        txtCurrentTime = findViewById(R.id.txtCurrentTime);
        txtTotalTime = findViewById(R.id.txtTotalTime);
        txtBufferingStatus = findViewById(R.id.txtBufferingStatus);
        progressBar = findViewById(R.id.progressBar);
    }

    // Initialize GestureDetector for handling swipe events
    private void initializeGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only vertical distance is measured. Screen y grows downward, so a positive diffY
                // is a downward swipe. Example: moving from y=800 to y=600 at -1500 px/s gives
                // diffY -200, which passes both thresholds of 100, so Next plays.
                float diffY = e2.getY() - e1.getY();

                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        // Swipe Down → Play Previous
                        playPreviousMedia();
                    } else {
                        // Swipe Up → Play Next
                        playNextMedia();
                    }
                    return true; // Consume the event
                }
                // Short or slow flings return false, so they are left for other handlers.
                return false;
            }
        });
    }

    // Setup ExoPlayer
    private void setupExoPlayer() {
        // Attaches the first player to the view before any list has arrived. playMedia releases it
        // and builds a fresh player for each item, so the listener below serves only this
        // instance.
        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // On READY it arms the near-end timer, hides the spinner, marks playback as
                // running, shows the pause icon and sizes the seek bar to the duration in ms, then
                // starts the one-second seek-bar loop.
                if (state == Player.STATE_READY) {
                    long durationMs = exoPlayer.getDuration();
                    startNearEndTimer(durationMs);
                    progressBar.setVisibility(View.GONE);
                    featuredImage.setVisibility(View.GONE);
                    isPlaying = true;
                    btnPlayPause.setImageResource(R.drawable.sharp_autopause_24);

                    // The duration is in milliseconds, and the int cast holds values up to about
                    // 24.8 days.
                    seekBar.setMax((int) durationMs);
                    txtTotalTime.setText(formatTime((int) durationMs));
                    updateSeekBar();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MeditationPrompter.this, "Error playing media.", Toast.LENGTH_SHORT).show();
                // An error moves on to the next item instead of stopping playback.
                playNextMedia();
            }
        });
    }

    /**
     * Plays mediaList at the given index on a new player. The list must be non-empty and the index
     * in range; otherwise it only shows a toast. It releases the old player, cancels any countdown
     * and attaches a listener that sizes the seek bar on READY and starts the countdown on ENDED.
     */
    private void playMedia(int index) {
        if (mediaList.isEmpty()) {
            Toast.makeText(this, "No media to play.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (index >= 0 && index < mediaList.size()) {
            stopCurrentMedia();
            // Next, Previous or a swipe during the countdown replaces it, so it cannot move on again.
            if (countDownTimer != null) countDownTimer.cancel();
            nextOverlay.setVisibility(View.GONE);
            // A new player per item means no earlier listener or queued media carries over. The
            // PlayerView is repointed at the new player.
            exoPlayer = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(exoPlayer);



            currentMediaUrl = mediaList.get(index);
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(currentMediaUrl));

            // prepare loads the item, and play lets it start as soon as it is ready, so this order
            // begins playback without a further call.
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
            exoPlayer.play();

            // Shows only the last path segment. For example, a URL ending in /calm/breath.mp4
            // shows "Playing: breath.mp4".
            txtFileDetails.setText("Playing: " + Uri.parse(currentMediaUrl).getLastPathSegment());
            btnPlayPause.setImageResource(R.drawable.sharp_autopause_24);

            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY) {
                        progressBar.setVisibility(View.GONE);
                        long duration = exoPlayer.getDuration();
                        // Unknown durations report C.TIME_UNSET, and zero would give an empty bar.
                        // The seek bar is therefore sized only for a known positive duration.
                        if (duration != C.TIME_UNSET && duration > 0) {
                            seekBar.setMax((int) duration);
                            txtTotalTime.setText(formatTime((int) duration));
                            updateSeekBar();
                        }
                    }

                    // Show countdown to the next media when playback ends
                    if (state == Player.STATE_ENDED) {
                        showNextCountdown();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(MeditationPrompter.this, "Error playing media.", Toast.LENGTH_SHORT).show();
                    playNextMedia();
                }
            });

            // Set straight away, before READY, so a tap on play/pause now pauses instead of
            // playing.
            isPlaying = true;
        } else {
            Toast.makeText(this, "Invalid media index.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Schedules showNextCountdown five seconds before the item ends. Example: a 60000 ms item
     * triggers at 55000 ms. A 4000 ms item gives -1000, so the countdown shows at once.
     */
    private void startNearEndTimer(long durationMs) {
        // Clear any pending next-media callback
        handler.removeCallbacks(playNextRunnable);

        long bufferMs = 5000; // 5 seconds buffer to detect near-end and initiate countdown

        long triggerTime = durationMs - bufferMs;

        // Defensive check in case duration is very short
        if (triggerTime <= 0) {
            runOnUiThread(this::showNextCountdown);
        } else {
            handler.postDelayed(() -> runOnUiThread(this::showNextCountdown), triggerTime);
        }
    }
    // Show overlay countdown (4 seconds)
    private void showNextCountdown() {
        // Each call builds and starts a new timer and overwrites the field. Only the latest timer
        // can be cancelled through the field.
        nextOverlay.setVisibility(View.VISIBLE);

        countDownTimer = new CountDownTimer(4000, 1000) { // total 4 sec, tick 1 sec
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks report the time left, which is a little under a whole second, so rounding
                // up shows 4, 3, 2, 1. For example, 3998 ms becomes 4.
                int secondsRemaining = (int) Math.ceil(millisUntilFinished / 1000.0);
                nextCountdownText.setText("Next video in " + secondsRemaining);
            }

            @Override
            public void onFinish() {
                // When the timer runs out, it hides the overlay and advances the same way the Next
                // button does.
                nextOverlay.setVisibility(View.GONE);
                // Auto-play next media when countdown ends
                    playNextMedia();

            }
        };

        countDownTimer.start();

        // Cancel if user presses the button
        cancelCountdownButton.setOnClickListener(v -> {
            countDownTimer.cancel();
            nextOverlay.setVisibility(View.GONE);
        });
    }

    // Toggle Play/Pause
    private void togglePlayPause() {
        // The Home button is shown only while paused and is hidden again on resume.
        if (isPlaying) {
            exoPlayer.pause();
            isPlaying = false;
            btnPlayPause.setImageResource(R.drawable.sharp_autoplay_24);
            btnHome.setVisibility(View.VISIBLE);
        } else {
            exoPlayer.play();
            isPlaying = true;
            updateSeekBar(); // The loop ended with the pause, so it starts again here
            btnPlayPause.setImageResource(R.drawable.sharp_autopause_24);
            btnHome.setVisibility(View.GONE);
        }
    }

    // Play the next media file
    private void playNextMedia() {
        // Advances while the cap allows. At the last index it rings the bell and refetches, and
        // the new list resets the index to 0. With 5 items, index 4 is the last, so Next from 4
        // triggers a refetch.
        if (mediaCount < MAX_MEDIA_COUNT) {
            if (currentMediaIndex < mediaList.size() - 1) {
                currentMediaIndex++;
                mediaCount++;
                playMedia(currentMediaIndex);
            } else {
                Toast.makeText(this, "Video Prompter Completed.", Toast.LENGTH_SHORT).show();
                MediaPlayer mediaPlayer_win = MediaPlayer.create(this, R.raw.bell);
                // The bell player releases itself when it finishes, so no field has to keep it.
                mediaPlayer_win.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer_win.start();
               fetchAndPlayMedia();
            }
        } else {
            Toast.makeText(this, "Reached end of media list.", Toast.LENGTH_SHORT).show();
        }
    }

    // Play the previous media file
    private void playPreviousMedia() {
        // At index 0 nothing changes. mediaCount is not touched here, so only forward steps count
        // toward the cap.
        if (currentMediaIndex > 0) {
            // playMedia calls stopCurrentMedia again, but that second call finds exoPlayer null
            // and does nothing.
            stopCurrentMedia();
            currentMediaIndex--;
            playMedia(currentMediaIndex);
        } else {
            Toast.makeText(this, "No previous media.", Toast.LENGTH_SHORT).show();
        }
    }


    // Update SeekBar Progress
    private void updateSeekBar() {
        handler.postDelayed(() -> {
            // The loop reschedules itself every 1000 ms only while isPlaying is true and a player
            // exists, so pausing stops it until the next READY or resume restarts it.
            if (isPlaying && exoPlayer != null) {
                // The position is read in ms and cast to int to match the maximum set from the
                // duration.
                seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                txtCurrentTime.setText(formatTime((int) exoPlayer.getCurrentPosition()));
                updateSeekBar();
            }
        }, 1000);
    }

    // Fetch and Play Media
    private void fetchAndPlayMedia() {
        // Network work runs on a plain thread because blocking I/O is not allowed on the main
        // thread. Every view change is posted back with runOnUiThread.
        new Thread(() -> {
            try {
                // Load categories and subcategory from SharedPreferences
                SharedPreferences preferences = getSharedPreferences("MediaPreferences", MODE_PRIVATE);
                // With nothing saved, categories is an empty set and joins to an empty value. The
                // subcategory then defaults to 2minutes and the type to video.
                Set<String> selectedCategories = preferences.getStringSet("SelectedCategories", new HashSet<>());
                // Categories are joined with commas before encoding, so saved names a and b are
                // sent as a%2Cb.
                String categoryParams = String.join(",", selectedCategories);
                String subcategory = preferences.getString("SelectedSubcategory", "2minutes");
                boolean isVideo = preferences.getBoolean("PlayVideos", true);

                // Server URLs
                String serverUrl = "https://media-app.example/fetch_media.php";
                String mediaStorage = "https://media-app.example/";

                // Form the request URL
                String urlString = serverUrl + "?categories=" + URLEncoder.encode(categoryParams, "UTF-8") +
                        "&subcategory=" + URLEncoder.encode(subcategory, "UTF-8") + "&type=" + (isVideo ? "video" : "audio");

                URL url = new URL(urlString);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.connect();

                // The buffering label appears only once the connection is made. Each branch below
                // hides it again.
                runOnUiThread(() -> txtBufferingStatus.setVisibility(View.VISIBLE));

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) response.append(line);
                    reader.close();
                    conn.disconnect();

                    JSONObject jsonResponse = new JSONObject(response.toString());
                    // optJSONArray returns null when "media" is absent or is not an array, and
                    // that case leads to the "No media available" branch.
                    JSONArray mediaArray = jsonResponse.optJSONArray("media");

                    if (mediaArray != null && mediaArray.length() > 0) {
                        ArrayList<String> fetched = new ArrayList<>();
                        for (int i = 0; i < mediaArray.length(); i++) {
                            fetched.add(mediaStorage + mediaArray.getString(i)); // mediaStorage ends in "/"
                        }
                        runOnUiThread(() -> {
                            // The list is swapped on the UI thread, where Next and Previous read it.
                            mediaList.clear();
                            mediaList.addAll(fetched);
                            txtBufferingStatus.setVisibility(View.GONE);
                            currentMediaIndex = 0;  // Reset index before playing
                            // The new list starts from its first item on a new player, whatever
                            // was playing before.
                            playMedia(currentMediaIndex);
                        });
                    } else {
                        runOnUiThread(() -> {
                            txtBufferingStatus.setVisibility(View.GONE);
                            Toast.makeText(this, "No media available.", Toast.LENGTH_SHORT).show();
                        });
                    }
                } else {
                    runOnUiThread(() -> {
                        txtBufferingStatus.setVisibility(View.GONE);
                        Toast.makeText(this, "Server error.", Toast.LENGTH_SHORT).show();
                    });
                }
            } catch (Exception e) {
                runOnUiThread(() -> {
                    txtBufferingStatus.setVisibility(View.GONE);
                    Toast.makeText(this, "Error: No Internet connection detected.", Toast.LENGTH_SHORT).show();
                    // Each failure creates a new sound player in this field, and that player
                    // releases itself when it completes.
                    mediaPlayerError = MediaPlayer.create(this, R.raw.internet_error);
                    mediaPlayerError.setLooping(false);
                    mediaPlayerError.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayerError.start();
                });
            }
        }).start();
    }

    private void stopCurrentMedia() {
        if (exoPlayer != null) {
            // Releasing frees the player's resources. Nulling the field makes the null checks in
            // the seek-bar loop and the lifecycle methods skip the released player.
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    // Download the current media file
    private void downloadMedia() {
        // Runs on its own thread and posts every toast through runOnUiThread. It reads
        // currentMediaUrl when the thread starts, so an item change during the copy does not alter
        // the target.
        new Thread(() -> {
            try {
                // Check if media URL is valid
                if (currentMediaUrl == null || currentMediaUrl.isEmpty()) {
                    runOnUiThread(() -> Toast.makeText(MeditationPrompter.this, "No media file to download", Toast.LENGTH_SHORT).show());
                    return;
                }

                // Create URL object from the current media URL
                URL url = new URL(currentMediaUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Check if the response code is OK
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    runOnUiThread(() -> Toast.makeText(MeditationPrompter.this, "Failed to download file", Toast.LENGTH_SHORT).show());
                    return;
                }

                // Create InputStream to read the file
                InputStream inputStream = connection.getInputStream();

                // Create a file to save the media
                File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // mkdirs creates any missing parent folders. Its result is not checked, so a
                // failure surfaces only when the file is opened.
                if (!downloadsFolder.exists()) {
                    downloadsFolder.mkdirs(); // Ensure directory exists
                }

                // Create a file named after the last URL path segment in the Downloads folder
                File outputFile = new File(downloadsFolder, Uri.parse(currentMediaUrl).getLastPathSegment());
                FileOutputStream outputStream = new FileOutputStream(outputFile);

                // Transfer the data from the InputStream to the OutputStream (file)
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                // Close the streams
                outputStream.close();
                inputStream.close();

                runOnUiThread(() ->
                        Toast.makeText(MeditationPrompter.this, "File downloaded to: " + outputFile.getAbsolutePath(), Toast.LENGTH_LONG).show()
                );

            } catch (Exception e) {
                runOnUiThread(() ->
                        Toast.makeText(MeditationPrompter.this, "Error downloading file: " + e.getMessage(), Toast.LENGTH_SHORT).show()
                );
            }
        }).start();
    }

    // Share the current media URL
    private void shareMedia() {
        if (currentMediaUrl != null && !currentMediaUrl.isEmpty()) {
            // Sends the URL as plain text through the system chooser, so the user picks the target
            // app.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Manfire App - Check out this media i downloaded from manfire app on Play Store: " + currentMediaUrl);
            startActivity(Intent.createChooser(shareIntent, "Share Media"));
        } else {
            Toast.makeText(MeditationPrompter.this, "No media file to share", Toast.LENGTH_SHORT).show();
        }
    }

    // Copy the current media URL to clipboard
    private void copyMediaLink() {
        if (currentMediaUrl != null && !currentMediaUrl.isEmpty()) {
            // Puts the URL on the system clipboard as plain text labelled "Media URL".
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Media URL", currentMediaUrl);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(MeditationPrompter.this, "Media URL copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MeditationPrompter.this, "No media file to copy", Toast.LENGTH_SHORT).show();
        }
    }

    // Format Time for Duration Display
    private String formatTime(int millis) {
        // Example: 125000 ms is 125 s, which shows as 02:05. Minutes do not wrap into hours, so
        // 3600000 ms shows 60:00.
        int minutes = (millis / 1000) / 60;
        int seconds = (millis / 1000) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    // Create Notification Channel (Android Oreo+)
    private void createNotificationChannel() {
        // Notification channels exist only from API 26, so older versions skip this. Low
        // importance means the channel makes no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "Media Playback",
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    // Handle Touch Events (for gesture navigation)
    @Override
    public boolean onTouchEvent(MotionEvent event) {

            // Touches that no view consumes reach the activity, where the same detector gets a
            // chance before the default handling.
            return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        // Back only pauses a playing item and does not leave the screen. When playback is paused
        // or idle, it does nothing.
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            togglePlayPause(); // the same pause as the button, so its state and icon follow
        }
    }

    // Go Back to Home Screen
    public void go_back_home(View view) {
        stopCurrentMedia();
        // CLEAR_TOP reuses an existing MainActivity in the task and removes any activities above
        // it. finish then closes this screen.
        Intent intent = new Intent(MeditationPrompter.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // Lifecycle Handling
    @Override
    protected void onPause() {
        super.onPause();
        // Only the player is paused and isPlaying is left true, so onResume can tell a lifecycle
        // pause from a user pause.
        if (exoPlayer != null) exoPlayer.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only if the user had not paused playback, because isPlaying is false after a
        // user pause.
        if (exoPlayer != null && isPlaying) exoPlayer.play();

    }

    @Override
    protected void onDestroy() {
        // Remove scheduled callbacks
        handler.removeCallbacks(playNextRunnable);

        // Cancel countdown timer if running
        if (countDownTimer != null) {
            // Cancelling keeps onFinish from calling playNextMedia after the screen is destroyed.
            countDownTimer.cancel();
        }

        // Releases the current player before the activity's own teardown runs.
        stopCurrentMedia();
        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}
