/*
 * Plays one guided video fetched from a server, then counts down and moves to a completion screen.
 * onCreate wires views, swipe gestures and buttons, then fetchAndPlayMedia queries the server on a
 * background thread, fills mediaList and hands the first URL to playMedia on the UI thread.
 * playMedia swaps in a new ExoPlayer whose listener sizes the seek bar, starts the once-a-second
 * updateSeekBar loop and opens the countdown overlay when playback ends. The countdown's finish, a
 * swipe up, the next button and a player error all call playNextMedia, which leaves for the
 * completion screen. The isPlaying flag, exoPlayer and currentMediaUrl are shared by playback, the
 * seek loop and the download, share and copy actions.
 */
package com.app.manfire;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

public class MeditationPropterTime extends AppCompatActivity {
    private static final String NOTIFICATION_CHANNEL_ID = "MediaPlaybackChannel";
    /**
     * Minimum vertical travel in pixels for a fling to count as a swipe; the velocity threshold
     * below is in pixels per second, as GestureDetector reports it.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;
    private static final int MAX_MEDIA_COUNT = 1;

    private GestureDetector gestureDetector;
    private PlayerView playerView;
    private ExoPlayer exoPlayer;
    private ImageButton btnPlayPause, btnHome, btnNext, btnPrevious, btnDownload, btnShare, btnCopyLink;
    private SeekBar seekBar;
    private TextView txtFileDetails, txtCurrentTime, txtTotalTime, txtBufferingStatus;
    private ProgressBar progressBar;
    private FrameLayout nextOverlay;
    private TextView nextCountdownText;
    private Button cancelCountdownButton;

    private NotificationManager notificationManager;

    /**
     * Filled on the fetch thread after a clear, then read on the UI thread by playMedia, which
     * only runs after the fill has finished.
     */
    private ArrayList<String> mediaList = new ArrayList<>();
    /**
     * Reset to 0 after each fetch and lowered only by playPreviousMedia, so at index 0 the
     * previous action only shows a toast.
     */
    private int currentMediaIndex = 0;
    /**
     * Shared by togglePlayPause, both player listeners and the seek loop; clearing it stops the
     * seek loop at its next tick.
     */
    private boolean isPlaying = false;
    /**
     * Built during construction on the main thread, so every delayed post here runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private int mediaCount = 0;

    /**
     * Held in a field so the cancel button and onDestroy can stop the countdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null until playMedia runs, so download, share and copy show their "No media" toasts
     * until the fetch has succeeded.
     */
    private String currentMediaUrl;

    private ImageView featuredImage;

    /**
     * Removed from the handler by startNearEndTimer and onDestroy.
     */
    private final Runnable playNextRunnable = this::playNextMedia;
    /**
     * Both sound players release themselves in their completion listeners.
     */
    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaPlayerError;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupSwipeTransition();

        setContentView(R.layout.activity_meditation_propter_time);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Views must be looked up before the listener setup below, which uses these fields.
        initializeViews();

        initializeGestureDetector();

        RelativeLayout rootLayout = findViewById(R.id.content);

        // The detector's result is returned, so a recognised fling consumes the touch and other
        // touches pass on.
        rootLayout.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));


        createNotificationChannel();

        setupExoPlayer();

        // The fetch runs asynchronously, so the buttons wired below can be pressed before any
        // media has loaded.
        fetchAndPlayMedia();

        btnPlayPause.setOnClickListener(v -> togglePlayPause());
        btnNext.setOnClickListener(v -> playNextMedia());
        btnPrevious.setOnClickListener(v -> playPreviousMedia());

        btnDownload.setOnClickListener(v -> downloadMedia());

        btnShare.setOnClickListener(v -> shareMedia());

        btnCopyLink.setOnClickListener(v -> copyMediaLink());

        createNotificationChannel();
    }

    private void setupSwipeTransition() {
        // New screens slide in from the end edge and leave toward the start edge, each over 300
        // ms.
        getWindow().setEnterTransition(new Slide(Gravity.END).setDuration(300));
        getWindow().setExitTransition(new Slide(Gravity.START).setDuration(300));
    }

    private void initializeViews() {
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

    private void initializeGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A finger moving from y=500 to y=300 gives diffY = -200; if the speed exceeds 100
                // px/s, that upward swipe calls playNextMedia, while a downward one calls
                // playPreviousMedia.
                float diffY = e2.getY() - e1.getY();
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        playPreviousMedia();
                    } else {
                        playNextMedia();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the first player so the view has one at start; playMedia later releases it and builds
     * its own, so this listener applies only while this first instance is current.
     */
    private void setupExoPlayer() {
        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);

        exoPlayer.addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {

                    long duration = exoPlayer.getDuration();

                    // Schedules the countdown to open five seconds before the reported duration
                    // ends.
                    startNearEndTimer(duration);

                    progressBar.setVisibility(View.GONE);

                    featuredImage.setVisibility(View.GONE);

                    isPlaying = true;
                    btnPlayPause.setImageResource(R.drawable.sharp_autopause_24);
                    // Duration is in milliseconds and cast to int, the same unit updateSeekBar
                    // later writes as progress.
                    seekBar.setMax((int)duration);
                    txtTotalTime.setText(formatTime((int)duration));
                    updateSeekBar();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MeditationPropterTime.this, "Error playing media.", Toast.LENGTH_SHORT).show();
                playNextMedia();
            }
        });
    }

    /**
     * Releases the current player and builds a new one for each call, so listeners from earlier
     * instances are released with them.
     */
    private void playMedia(int index) {
        if (mediaList.isEmpty()) {
            Toast.makeText(this, "No media to play.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Out-of-range indexes leave the current player untouched and only show a toast.
        if (index >= 0 && index < mediaList.size()) {
            stopCurrentMedia();

            exoPlayer = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(exoPlayer);

            currentMediaUrl = mediaList.get(index);
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(currentMediaUrl));
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
            exoPlayer.play();

            txtFileDetails.setText("Playing: " + Uri.parse(currentMediaUrl).getLastPathSegment());
            btnPlayPause.setImageResource(R.drawable.sharp_autopause_24);

            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY) {
                        progressBar.setVisibility(View.GONE);
                        long duration = exoPlayer.getDuration();
                        // Duration is unknown (C.TIME_UNSET) until the media reports it, so the
                        // seek bar is sized only once a positive value exists.
                        if (duration != C.TIME_UNSET && duration > 0) {
                            seekBar.setMax((int) duration);
                            txtTotalTime.setText(formatTime((int) duration));
                            updateSeekBar();
                        }
                    }
                    // Reaching the end opens the four-second countdown overlay instead of moving
                    // on at once.
                    if (state == Player.STATE_ENDED) {
                        showNextCountdown();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(MeditationPropterTime.this, "Error playing media.", Toast.LENGTH_SHORT).show();
                    playNextMedia();
                }
            });
            isPlaying = true;
        } else {
            Toast.makeText(this, "Invalid media index.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the countdown five seconds before the end; a 120000 ms video fires it after 115000 ms,
     * while a 3000 ms one gives -2000 and opens it at once.
     */
    private void startNearEndTimer(long durationMs) {
        // Cancel any pending play-next callback
        handler.removeCallbacks(playNextRunnable);
        // Subtract 5 seconds
        long bufferMs = 5000;

        long triggerTime = durationMs - bufferMs;
        if (triggerTime <= 0) {
            // If the video duration is too short, just trigger countdown now
            runOnUiThread(this::showNextCountdown);
        } else {
            handler.postDelayed(() -> runOnUiThread(this::showNextCountdown), triggerTime);
        }
    }

    private void showNextCountdown() {
        nextOverlay.setVisibility(View.VISIBLE);

        // Runs for 4000 ms with a tick each 1000 ms, then calls onFinish.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps the shown number whole: 2998 ms left becomes ceil(2.998) = 3.
                int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                nextCountdownText.setText("Word Session ends in: " + seconds);
            }

            @Override
            public void onFinish() {
                nextOverlay.setVisibility(View.GONE);
                // Go to the completed activity

                playNextMedia();

            }
        };
        countDownTimer.start();

        // Cancelling only hides the overlay; the player stays where it is, so nothing advances
        // until the user acts.
        cancelCountdownButton.setOnClickListener(v -> {
            countDownTimer.cancel();
            nextOverlay.setVisibility(View.GONE);
        });
    }

    /**
     * The home button is visible only while paused, and each branch sets the flag and the icon to
     * match.
     */
    private void togglePlayPause() {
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

    /**
     * Despite the name, this never starts another item: it releases the player, plays a short
     * sound and replaces this screen with VideoPrompterCompleted.
     */
    private void playNextMedia() {

        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }

        // The sound player releases itself on completion, so it can keep playing after this
        // activity finishes.
        mediaPlayer = MediaPlayer.create(this, R.raw.tada);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
        Intent successIntent = new Intent(this, VideoPrompterCompleted.class);
        // CLEAR_TOP with NEW_TASK drops activities above an existing completion screen instead of
        // stacking another copy.
        successIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(successIntent);
        finish();
    }

    private void playPreviousMedia() {
        // Releases first so the old player cannot keep playing; playMedia builds a new one at the
        // lowered index.
        if (currentMediaIndex > 0) {
            stopCurrentMedia();
            currentMediaIndex--;
            playMedia(currentMediaIndex);
        } else {
            Toast.makeText(this, "No previous media.", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateSeekBar() {
        // This reposts itself once a second while isPlaying is set and a player exists. Once
        // either check fails the chain stops until the next STATE_READY or resume calls it again.
        handler.postDelayed(() -> {
            if (isPlaying && exoPlayer != null) {
                // Position is in milliseconds, matching the max set from the duration.
                seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                txtCurrentTime.setText(formatTime((int) exoPlayer.getCurrentPosition()));
                updateSeekBar();
            }
        }, 1000);
    }

    /**
     * Runs the network request off the UI thread and posts every view change back through
     * runOnUiThread.
     */
    private void fetchAndPlayMedia() {
        new Thread(() -> {
            try {
                // Retrieve saved categories and video or image preference
                SharedPreferences sharedPreferences = getSharedPreferences("MediaPreferences", MODE_PRIVATE);

                // The saved set is joined with commas, e.g. {"calm","focus"} becomes "calm,focus"
                // in the set's iteration order; an empty set gives an empty string.
                Set<String> selectedCategoriesSet = sharedPreferences.getStringSet("SelectedCategories", new HashSet<>());
                String selectedCategories = String.join(",", selectedCategoriesSet);

                String selectedSubcategory = sharedPreferences.getString("SelectedSubcategory", "2minutes");

                sharedPreferences.getBoolean("PlayVideos", true);

                String baseUrl = "https://media-host.example/meditation_prompter.php";

                String baseStorageUrl = "https://media-host.example/";


                // Each value is URL-encoded, so "calm,focus" is sent as "calm%2Cfocus", and the
                // type is fixed to video.
                String url = baseUrl + "?categories=" + URLEncoder.encode(selectedCategories, "UTF-8")
                        + "&subcategory=" + URLEncoder.encode(selectedSubcategory, "UTF-8") + "&type=video";// Only videos

                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                // The buffering label appears after the connection opens and is hidden again on
                // every path below.
                runOnUiThread(() -> {
                    txtBufferingStatus.setVisibility(View.VISIBLE);

                });

                // Only HTTP 200 reads the body; any other status shows a server error toast.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    reader.close();
                    connection.disconnect();

                    // The body is read into one string and expected to be a JSON object whose
                    // "media" array holds relative paths.
                    JSONObject jsonResponse = new JSONObject(response.toString());
                    JSONArray mediaArray = jsonResponse.optJSONArray("media");

                    // A missing or empty array keeps the previous list and shows "No media
                    // available".
                    if (mediaArray != null && mediaArray.length() > 0) {
                        mediaList.clear();
                        for (int i = 0; i < mediaArray.length(); i++) {
                            // A path like "videos/calm.mp4" is joined to the storage base to form
                            // the full playable URL.
                            String mediaUrl = baseStorageUrl  + mediaArray.getString(i); // the base ends in "/"
                            mediaList.add(mediaUrl);
                        }

                        // playMedia touches views and builds the player, so it is called on the UI
                        // thread, always starting at index 0.
                        runOnUiThread(() -> {
                            txtBufferingStatus.setVisibility(View.GONE);
                            currentMediaIndex = 0; // Start from the first media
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
                runOnUiThread(() ->
                {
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
     * Releasing frees the decoder and network resources; nulling the field lets the null checks
     * elsewhere see there is no player.
     */
    private void stopCurrentMedia() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Streams the current URL to the public Downloads folder on a background thread and reports
     * the result with a toast on the UI thread.
     */
    private void downloadMedia() {
        new Thread(() -> {
            try {
                if (currentMediaUrl != null && !currentMediaUrl.isEmpty()) {
                    URL url = new URL(currentMediaUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    // Only HTTP 200 is written to disk; any other status ends here without
                    // creating a file.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        runOnUiThread(() -> Toast.makeText(this, "Failed to download file", Toast.LENGTH_SHORT).show());
                        return;
                    }

                    InputStream inputStream = connection.getInputStream();
                    File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!downloadsDir.exists()) {
                        downloadsDir.mkdirs();
                    }

                    // The file takes the URL's last path segment, so ".../videos/calm.mp4" is
                    // saved as "calm.mp4", replacing any file with that name.
                    String fileName = Uri.parse(currentMediaUrl).getLastPathSegment();
                    File outputFile = new File(downloadsDir, fileName);
                    FileOutputStream outputStream = new FileOutputStream(outputFile);

                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    outputStream.close();
                    inputStream.close();

                    runOnUiThread(() -> Toast.makeText(this, "File downloaded to: " + outputFile.getAbsolutePath(), Toast.LENGTH_LONG).show());
                } else {
                    runOnUiThread(() -> Toast.makeText(this, "No media file to download", Toast.LENGTH_SHORT).show());
                }
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, "Error downloading file: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private void shareMedia() {
        // Shares only the link text through the system chooser; no file is attached.
        if (currentMediaUrl != null && !currentMediaUrl.isEmpty()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Manfire App - Check out this media i downloaded from manfire app on Play Store: " + currentMediaUrl);
            startActivity(Intent.createChooser(shareIntent, "Share Media"));
        } else {
            Toast.makeText(this, "No media file to share", Toast.LENGTH_SHORT).show();
        }
    }

    private void copyMediaLink() {
        if (currentMediaUrl != null && !currentMediaUrl.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Media URL", currentMediaUrl);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Media URL copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No media file to copy", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds: 125000 ms is 125 s, giving
     * "02:05"; minutes are not capped at 59.
     */
    private String formatTime(int milliseconds) {
        int seconds = (milliseconds / 1000) % 60;
        int minutes = (milliseconds / 1000) / 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Channels exist only from Android 8.0 (API 26), so older versions skip this; the channel uses
     * low importance.
     */
    private void createNotificationChannel() {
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

    /**
     * Touches that reach the activity without a view consuming them go to the same swipe detector
     * as the root layout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Back only pauses through togglePlayPause; super is not called, so this activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            togglePlayPause(); // the same pause as the button, so its state and icon follow
        }

    }

    /**
     * Releases the player before opening MainActivity with CLEAR_TOP, then finishes this screen.
     */
    public void go_back_home(View view) {
        stopCurrentMedia();
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finish();
    }
    /**
     * Stops pending callbacks, the countdown and the player so none of them touch this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(playNextRunnable);
        if (countDownTimer != null) countDownTimer.cancel();
        stopCurrentMedia();
        super.onDestroy();
    }

}
