/*
 * Runs an audio playback screen: it wires buttons and a vertical fling detector, then fetches
 * audio URLs on a background thread and plays the first one through ExoPlayer. Shared fields carry
 * state between callbacks: mediaList and currentMediaIndex pick the track, currentMediaUrl feeds
 * download, share and copy, and isPlaying gates the seek-bar loop and the play/pause toggle.
 * playMedia builds a fresh ExoPlayer for each track, and its listener sizes the seek bar and shows
 * a countdown when playback ends. Going "next" by button, fling, countdown or error plays a bell
 * and hands off to VideoPrompter.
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

import com.bumptech.glide.Glide;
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

public class AudioPrompter extends AppCompatActivity {

    /**
     * Replaced on each playMedia call and set to null when released by stopCurrentMedia or
     * playNextMedia.
     */
    private ExoPlayer exoPlayer; // ExoPlayer instance
    private ImageView featuredImage;
    private PlayerView playerView;
    private ProgressBar progressBar;
    private ImageButton btnHome, btnNext, btnPrevious, btnDownload, btnShare, btnCopyLink;
    private ImageButton btnPlayPause;
    private SeekBar seekBar;
    private TextView txtFileDetails;
    private TextView txtCurrentTime;
    private TextView txtTotalTime;
    private TextView txtBufferingStatus;
    private NotificationManager notificationManager;
    /**
     * Holds full URLs built by fetchAndPlayMedia from the server's relative paths; it is cleared
     * and refilled only when the response holds at least one entry.
     */
    private ArrayList<String> mediaList = new ArrayList<>();
    /**
     * Index into mediaList of the chosen track; it is reset to 0 after each successful fetch and
     * lowered only by playPreviousMedia.
     */
    private int currentMediaIndex = 0;
    /**
     * updateSeekBar's loop keeps rescheduling only while this is true, and togglePlayPause flips
     * it to choose between pause and play.
     */
    private boolean isPlaying = false;
    /**
     * Created while the activity is constructed on the main thread, so the runnables posted to it
     * run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Plays the one-shot bell in playNextMedia and releases itself when the sound completes.
     */
    private MediaPlayer mediaPlayer;
    private int mediaCount = 0;
    private static final int MAX_MEDIA_COUNT = 1;
    private static final String NOTIFICATION_CHANNEL_ID = "MediaPlaybackChannel";
    /**
     * Plays the one-shot error sound when fetching the media list fails.
     */
    private MediaPlayer mediaPlayerError;
    private GestureDetector gestureDetector;
    /**
     * Minimum vertical fling distance in pixels; a fling must also pass SWIPE_VELOCITY_THRESHOLD,
     * measured in pixels per second.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;
    /**
     * Set in playMedia; download, share and copy read it and refuse to act while it is null or
     * empty.
     */
    private String currentMediaUrl; // Variable to hold the current media URL
    /**
     * Holds the most recent countdown so that the cancel button and onDestroy can stop it; each
     * new countdown replaces the reference.
     */
    private CountDownTimer countDownTimer;
    private FrameLayout nextOverlay;
    private TextView nextCountdownText;
    private Button cancelCountdownButton;
    /**
     * Stored once so the same instance can be passed to handler.removeCallbacks.
     */
    private final Runnable playNextRunnable = this::playNextMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSwipeTransition();
        setContentView(R.layout.activity_audio_prompter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ImageView imageViewGif = findViewById(R.id.imageViewGif);
        // Glide loads the animated GIF from the app's assets through the android_asset file URL.
        String gifAssetPath = "file:///android_asset/wave1.gif";

        Glide.with(this)
                .asGif()
                .load(gifAssetPath)
                .into(imageViewGif);

        // Initialize views
        initializeViews();

        // Initialize gesture detector
        initializeGestureDetector();

        // Set touch listener for the content
        RelativeLayout rootLayout = findViewById(R.id.content);
        // Sends touches on the content to the same detector that onTouchEvent uses, so flings over
        // the layout also change tracks.
        rootLayout.setOnTouchListener((v, event) -> {
            return gestureDetector.onTouchEvent(event);
        });

        // Initialize notification channel
        createNotificationChannel();

        // Setup ExoPlayer
        setupExoPlayer();

        // Fetch media and start playback
        fetchAndPlayMedia();

        // Set button listeners
        btnPlayPause.setOnClickListener(v -> togglePlayPause());
        btnNext.setOnClickListener(v -> playNextMedia());
        btnPrevious.setOnClickListener(v -> playPreviousMedia());
        btnDownload.setOnClickListener(v -> downloadMedia());
        btnShare.setOnClickListener(v -> shareMedia());
        btnCopyLink.setOnClickListener(v -> copyMediaLink());

        // Initialize notification channel
        createNotificationChannel();
    }

    /**
     * The window slides in from the end edge and out toward the start edge, 300 ms each way.
     */
    private void setupSwipeTransition() {
        Slide enterTransition = new Slide(Gravity.END);
        enterTransition.setDuration(300);
        getWindow().setEnterTransition(enterTransition);

        Slide exitTransition = new Slide(Gravity.START);
        exitTransition.setDuration(300);
        getWindow().setExitTransition(exitTransition);
    }

    /**
     * Must run before any listener or method touches these views, since they are read later
     * through these fields.
     */
    private void initializeViews() {
        nextOverlay          = findViewById(R.id.nextOverlay);
        nextCountdownText    = findViewById(R.id.nextCountdownText);
        cancelCountdownButton= findViewById(R.id.cancelCountdownButton);
        playerView           = findViewById(R.id.player_view);
        btnPlayPause         = findViewById(R.id.btnPlayPause);
        btnHome              = findViewById(R.id.btnHome);
        btnNext              = findViewById(R.id.btnNext);
        btnPrevious          = findViewById(R.id.btnPrevious);
        btnDownload          = findViewById(R.id.btnDownload);
        btnShare             = findViewById(R.id.btnShare);
        btnCopyLink          = findViewById(R.id.btnCopyLink);
        seekBar              = findViewById(R.id.seekBar);
        txtFileDetails       = findViewById(R.id.txtFileDetails);

        txtCurrentTime       = findViewById(R.id.txtCurrentTime);
        txtTotalTime         = findViewById(R.id.txtTotalTime);
        txtBufferingStatus   = findViewById(R.id.txtBufferingStatus);
        progressBar          = findViewById(R.id.progressBar);
    }

    private void initializeGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Screen y grows downward, so a positive diffY is a downward swipe, which goes to
                // the previous track; an upward swipe goes to the next. Example: a fling from
                // y=500 to y=350 gives diffY -150, and at a vertical speed above 100 px/s it calls
                // playNextMedia.
                float diffY = e2.getY() - e1.getY();
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        playPreviousMedia();
                    } else {
                        playNextMedia();
                    }
                    // Returning true marks the fling as handled; short or slow flings return
                    // false.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the first player; when it becomes ready its listener starts the near-end timer and
     * the seek-bar loop, and on error it moves on through playNextMedia.
     */
    private void setupExoPlayer() {
        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);

        // Add listener for playback events
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    long durationMs = exoPlayer.getDuration();
                    startNearEndTimer(durationMs);
                    progressBar.setVisibility(View.GONE);
                    featuredImage.setVisibility(View.GONE);
                    isPlaying = true;
                    btnPlayPause.setImageResource(R.drawable.sharp_autopause_24);
                    // The seek bar's range is in milliseconds, so the values from
                    // getCurrentPosition map straight onto it.
                    seekBar.setMax((int) durationMs);
                    txtTotalTime.setText(formatTime((int) durationMs));
                    updateSeekBar();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(AudioPrompter.this, "Error playing media.", Toast.LENGTH_SHORT).show();
                // A failed track leads straight to playNextMedia, which leaves for VideoPrompter.
                playNextMedia();
            }
        });
    }

    /**
     * Checks the index, releases the current player and builds a new one for mediaList[index], so
     * listeners attached to older players no longer fire. Example: with three URLs, index 3 only
     * shows the invalid-index toast and leaves the current player running.
     */
    private void playMedia(int index) {
        if (mediaList.isEmpty()) {
            Toast.makeText(this, "No media to play.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (index < 0 || index >= mediaList.size()) {
            Toast.makeText(this, "Invalid media index.", Toast.LENGTH_SHORT).show();
            return;
        }

        stopCurrentMedia();

        // Reinitialize ExoPlayer on new track
        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        currentMediaUrl = mediaList.get(index);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(currentMediaUrl));

        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.play();
        // Shows only the last path segment; a URL ending in /a/b/track1.mp3 displays "Playing:
        // track1.mp3".
        txtFileDetails.setText("Playing: " + Uri.parse(currentMediaUrl).getLastPathSegment());
        btnPlayPause.setImageResource(R.drawable.sharp_autopause_24); // set pause icon

        // Add listener: when duration is known, set up the seek bar; when ended, show the countdown
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    progressBar.setVisibility(View.GONE);
                    long duration = exoPlayer.getDuration();
                    // Skips sizing while the duration is unknown (C.TIME_UNSET) or zero, either of
                    // which would give no usable seek range.
                    if (duration != C.TIME_UNSET && duration > 0) {
                        seekBar.setMax((int) duration);
                        txtTotalTime.setText(formatTime((int) duration));
                        updateSeekBar();
                    }
                }
                if (state == Player.STATE_ENDED) {
                    // playback ended – show the countdown to the next item
                    showNextCountdown();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(AudioPrompter.this, "Error playing media.", Toast.LENGTH_SHORT).show();
                playNextMedia();
            }
        });

        // Set after play() so that the next press of the toggle pauses.
        isPlaying = true;
    }

    /**
     * Schedules showNextCountdown five seconds before the given duration runs out. Example: 180000
     * ms schedules it after 175000 ms, while a 4000 ms track gives -1000, so the countdown appears
     * at once.
     */
    private void startNearEndTimer(long durationMs) {
        // cancel any previous timer
        handler.removeCallbacks(playNextRunnable);

        // trigger 5s before end
        long bufferMs = 5000;               // buffer before end to swap
        long triggerTime = durationMs - bufferMs;
        if (triggerTime <= 0) {
            // too short to wait for—show the countdown immediately
            runOnUiThread(this::showNextCountdown);
        } else {
            // schedule the countdown to start shortly before the audio ends
            handler.postDelayed(() -> runOnUiThread(this::showNextCountdown), triggerTime);
        }
    }

    /**
     * Shows the overlay and counts down four seconds in one-second ticks, then hides the overlay
     * and calls playNextMedia, unless the cancel button stops it first.
     */
    private void showNextCountdown() {
        nextOverlay.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override public void onTick(long ms) {
                // Rounding up keeps the label from dropping early: a tick with 2998 ms left reads
                // "Next video in 3".
                int sec = (int)Math.ceil(ms / 1000.0);
                nextCountdownText.setText("Next video in " + sec);
            }
            @Override public void onFinish() {
                nextOverlay.setVisibility(View.GONE);
                playNextMedia();
            }
        }.start();
        // Cancelling stops the timer before onFinish, so playNextMedia is not called and this
        // screen stays.
        cancelCountdownButton.setOnClickListener(v -> {
            countDownTimer.cancel();
            nextOverlay.setVisibility(View.GONE);
        });
    }

    /**
     * Pausing makes updateSeekBar's loop end on its next tick, because isPlaying is then false.
     */
    private void togglePlayPause() {
        if (isPlaying) {
            exoPlayer.pause();
            isPlaying = false;
            btnPlayPause.setImageResource(R.drawable.sharp_autoplay_24);
            btnHome.setVisibility(View.VISIBLE); // Show btnHome when paused
        } else {
            exoPlayer.play();
            isPlaying = true;
            updateSeekBar(); // The loop ended with the pause, so it starts again here
            btnPlayPause.setImageResource(R.drawable.sharp_autopause_24);
            btnHome.setVisibility(View.GONE); // Hide btnHome when playing
        }
    }

    /**
     * Does not step through mediaList: it releases the player, plays the bell once and replaces
     * this activity with VideoPrompter.
     */
    private void playNextMedia() {
        // Stop any audio playback
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }

        // initialize & start playing the “bell” sound once
        mediaPlayer = MediaPlayer.create(this, R.raw.bell);
        mediaPlayer.setLooping(false);
        // The bell player releases itself when done, so it can keep sounding after this activity
        // finishes.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);

        mediaPlayer.start();

        // Start VideoPrompter

        Intent intent = new Intent(this, VideoPrompter.class);
        // CLEAR_TOP with NEW_TASK clears the activities above an existing VideoPrompter instead of
        // stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish(); // Close this activity
    }
    /**
     * At index 0 only a toast appears; otherwise the player is released and the earlier item
     * plays, and playMedia's own stopCurrentMedia then finds no player and does nothing.
     */
    private void playPreviousMedia() {
        if (currentMediaIndex > 0) {
            stopCurrentMedia();
            currentMediaIndex--;
            playMedia(currentMediaIndex);
        } else {
            Toast.makeText(this, "No previous media.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Each call posts one refresh a second later, which updates the bar and the time label and
     * then schedules the next, so the chain runs until isPlaying turns false or the player is
     * null.
     */
    private void updateSeekBar() {
        int updateDelay = 1000; // 1-second update interval
        handler.postDelayed(() -> {
            if (isPlaying && exoPlayer != null) {
                seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                txtCurrentTime.setText(formatTime((int) exoPlayer.getCurrentPosition()));
                updateSeekBar();
            }
        }, updateDelay);
    }


    /**
     * Runs the request on a new thread because network I/O is not allowed on the main thread;
     * every view update and the playMedia call are posted back with runOnUiThread.
     */
    private void fetchAndPlayMedia() {
        new Thread(() -> {
            try {
                SharedPreferences sharedPreferences = getSharedPreferences("MediaPreferences", MODE_PRIVATE);
                Set<String> selectedCategoriesSet = sharedPreferences.getStringSet("SelectedCategories", new HashSet<>());
                // Categories are joined with commas, following the set's iteration order: {rock,
                // jazz} becomes "rock,jazz" and is then encoded as "rock%2Cjazz". An empty set
                // gives an empty categories parameter.
                String selectedCategories = String.join(",", selectedCategoriesSet);
                String selectedSubcategory = sharedPreferences.getString("SelectedSubcategory", "2minutes");

                // Read the toggle state (default to true); the value is not used
                sharedPreferences.getBoolean("PlayVideos", true);

                String apiUrl = "https://app.example/fetch_media.php";
                String dynamicMediaUrl = "https://app.example/";

                String requestUrl = apiUrl + "?categories=" + URLEncoder.encode(selectedCategories, "UTF-8")
                        + "&subcategory=" + URLEncoder.encode(selectedSubcategory, "UTF-8") + "&type=audio";

                HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                runOnUiThread(() -> txtBufferingStatus.setVisibility(View.VISIBLE)); // Show buffering status

                // Only HTTP 200 is read; any other status shows "Server error.".
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are appended without separators, which leaves JSON parsing
                        // unaffected because line breaks there are only whitespace.
                        response.append(line);
                    }
                    reader.close();
                    connection.disconnect();

                    JSONObject jsonResponse = new JSONObject(response.toString());
                    // optJSONArray returns null when "media" is missing or is not an array, which
                    // leads to the "No media available." branch.
                    JSONArray mediaArray = jsonResponse.optJSONArray("media");

                    if (mediaArray != null && mediaArray.length() > 0) {
                        mediaList.clear();

                        for (int i = 0; i < mediaArray.length(); i++) {
                            String mediaPath = mediaArray.getString(i);
                            // Each entry is a path relative to the base; "audio/a.mp3" becomes the
                            // base URL followed by "audio/a.mp3".
                            String mediaUrl = dynamicMediaUrl + mediaPath;
                            mediaList.add(mediaUrl);
                        }

                        runOnUiThread(() -> {
                            txtBufferingStatus.setVisibility(View.GONE);
                            currentMediaIndex = 0;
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
                    Toast.makeText(this, "Error: No Internet detected", Toast.LENGTH_SHORT).show();

                    mediaPlayerError = MediaPlayer.create(this, R.raw.internet_error);
                    mediaPlayerError.setLooping(false);
                    mediaPlayerError.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayerError.start();
                });
            }
        }).start();
    }

    /**
     * Calling it again when there is no player does nothing; callers rely on the null to know that
     * playback is gone.
     */
    private void stopCurrentMedia() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Copies the body at currentMediaUrl into the public Downloads directory on a background
     * thread, under its last path segment and in 1 KB chunks; each outcome is reported by a toast
     * on the UI thread.
     */
    private void downloadMedia() {
        // Run in background thread
        new Thread(() -> {
            try {
                if (currentMediaUrl == null || currentMediaUrl.isEmpty()) {
                    runOnUiThread(() -> Toast.makeText(this, "No media file to download", Toast.LENGTH_SHORT).show());
                    return;
                }

                // Open connection to media URL
                URL url = new URL(currentMediaUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    runOnUiThread(() -> Toast.makeText(this, "Failed to download file", Toast.LENGTH_SHORT).show());
                    return;
                }

                InputStream inputStream = connection.getInputStream();
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs(); // Create "Downloads" folder if it doesn't exist
                }

                String filename = Uri.parse(currentMediaUrl).getLastPathSegment();
                // A file of the same name is overwritten, because FileOutputStream truncates by
                // default.
                File outputFile = new File(downloadsDir, filename);

                FileOutputStream outputStream = new FileOutputStream(outputFile);
                byte[] buffer = new byte[1024];
                int bytesRead;

                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.close();
                inputStream.close();

                // Notify user of the saved location
                runOnUiThread(() -> Toast.makeText(this, "File downloaded to: " + outputFile.getAbsolutePath(), Toast.LENGTH_LONG).show());
            } catch (Exception e) {
                // Any failure, such as an unreachable URL or a write error, is shown with the
                // exception's message.
                runOnUiThread(() -> Toast.makeText(this, "Error downloading file: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /**
     * Sends the URL, prefixed by the postscript, as plain text through the system chooser.
     */
    private void shareMedia() {
        if (currentMediaUrl != null && !currentMediaUrl.isEmpty()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            // Add a postscript to the shared message
            String postscript = "Manfire App - Check out this media i downloaded from manfire app on Play Store: ";
            String shareText = postscript + currentMediaUrl;

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(shareIntent, "Share Media"));
        } else {
            Toast.makeText(this, "No media file to share", Toast.LENGTH_SHORT).show();
        }
    }

    private void copyMediaLink() {
        if (currentMediaUrl != null && !currentMediaUrl.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Media URL", currentMediaUrl);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Media URL copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No media file to copy", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Example: 125000 ms is 125 s, giving minutes 2 and seconds 5, so "02:05"; at 100 minutes or
     * more the minutes take three digits.
     */
    private String formatTime(int milliseconds) {
        int minutes = (milliseconds / 1000) / 60;
        int seconds = (milliseconds / 1000) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Notification channels exist only from API 26, so older versions skip this.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "Media Playback",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The fling detector sees each event first; events it does not consume go to the default
        // handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Pause instead of closing the activity
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            togglePlayPause(); // the same pause as the button, so its state and icon follow
        }
    }

    /**
     * Releases the player, returns to MainActivity with the activities above it cleared, and
     * finishes this one.
     */
    public void go_back_home(View view) {
        stopCurrentMedia();
        Intent intent = new Intent(AudioPrompter.this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes any queued playNextRunnable and cancels the latest countdown before releasing
        // the player.
        handler.removeCallbacks(playNextRunnable);
        if (countDownTimer != null) countDownTimer.cancel();
        stopCurrentMedia();

        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}
