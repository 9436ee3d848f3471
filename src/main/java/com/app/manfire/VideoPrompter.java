/*
 * Plays a list of remote videos fetched from a server, and when a video ends, fails, or a fling or
 * the Next button asks for the next one, it moves to the MeditationPropterTime screen. onCreate
 * wires the views, a vertical-fling gesture detector and the buttons. fetchAndPlayMedia then reads
 * the saved category and subcategory on a background thread and requests a JSON list of relative
 * paths. It turns each path into a full URL in mediaList and calls playMedia on the UI thread.
 * playMedia replaces the ExoPlayer with a fresh one for each item, and the download, share and
 * copy-link actions all read the currentMediaUrl it sets.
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoPrompter extends AppCompatActivity {

    /**
     * createNotificationChannel registers this ID with low importance on Android 8.0 and later.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "MediaPlaybackChannel";
    private NotificationManager notificationManager;

    private PlayerView playerView;
    private ExoPlayer exoPlayer;
    private MediaPlayer mediaPlayer;
    /**
     * Tracks whether playback is meant to run. togglePlayPause branches on it, and updateSeekBar
     * keeps rescheduling itself only while it is true.
     */
    private boolean isPlaying = false;
    private FrameLayout nextOverlay;
    private TextView nextCountdownText;
    private CountDownTimer countDownTimer;
    private ImageView featuredImage;

    MediaPlayer mediaPlayerError;

    private ProgressBar progressBar;

    /**
     * Holds full URLs built by fetchAndPlayMedia. A fetch replaces the contents only when the
     * response has at least one item.
     */
    private ArrayList<String> mediaList = new ArrayList<>();
    private Button cancelCountdownButton;

    /**
     * Index into mediaList of the item being played. It is reset to 0 after each successful fetch
     * and is changed elsewhere only by playPreviousMedia.
     */
    private int currentMediaIndex = 0;

    /**
     * Created without a Looper argument, so its callbacks run on the thread that built the
     * activity, which is the main thread; it drives the seek-bar loop and the near-end timer.
     */
    private Handler handler = new Handler();

    private TextView txtFileDetails;
    private SeekBar seekBar;
    private ImageButton btnPlayPause, btnNext, btnPrevious;
    private TextView txtCurrentTime, txtTotalTime;

    private TextView txtBufferingStatus;

    private ImageButton btnDownload, btnShare, btnCopyLink;

    /**
     * Stays null until playMedia runs, which is why download, share and copy check it first.
     */
    private String currentMediaUrl; // Store the current media URL

    /**
     * A fling must travel more than this many pixels vertically, and the next constant sets the
     * minimum vertical speed in pixels per second.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final Runnable playNextRunnable = this::playNextMedia;

    private static final int MAX_MEDIA_COUNT = 1;
    private int mediaCount = 0;

    private GestureDetector gestureDetector;

    private ImageButton btnHome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSwipeTransition();
        setContentView(R.layout.activity_video_prompter);

        // Hide action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

      // Views must be looked up before setupExoPlayer and the click listeners run, because both
      // dereference these fields.
      initializeViews();
      initializeGestureDetector();

        RelativeLayout rootLayout = findViewById(R.id.content);
        // Touches on the root layout go to the gesture detector so that vertical flings over the
        // content switch media.
        rootLayout.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        createNotificationChannel();
        setupExoPlayer();
      // Returns at once; the request runs on its own thread and playback starts later on the UI
      // thread.
      fetchAndPlayMedia();


        btnPlayPause.setOnClickListener(v -> togglePlayPause());
        btnNext.setOnClickListener(v -> playNextMedia());
        btnPrevious.setOnClickListener(v -> playPreviousMedia());
        btnDownload.setOnClickListener(v -> downloadMedia());
        btnShare.setOnClickListener(v -> shareMedia());
        btnCopyLink.setOnClickListener(v -> copyMediaLink());

        // Calling this a second time reuses the same channel ID, and Android does not create a
        // duplicate channel for an ID that already exists.
        createNotificationChannel();
    }


    private void setupSwipeTransition() {
      // Slide from right to left for the incoming activity
      Slide enterTransition = new Slide(Gravity.END);  // Slides in from the right (END)
      enterTransition.setDuration(300);  // Duration of the animation (300ms)
      getWindow().setEnterTransition(enterTransition);  // Apply the enter animation

      // Slide from left to right for the outgoing activity
      Slide exitTransition = new Slide(Gravity.START);  // Slides out to the left (START)
      exitTransition.setDuration(300);  // Duration of the animation
      getWindow().setExitTransition(exitTransition);  // Apply the exit animation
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
        txtBufferingStatus =  findViewById(R.id.txtBufferingStatus);
        progressBar = findViewById(R.id.progressBar);


    }

  /**
   * Only vertical movement counts, with diffY as end Y minus start Y. A downward fling of 150 px
   * at 500 px/s gives diffY 150 > 100 and plays the previous item. An upward one gives a negative
   * diffY and calls playNextMedia.
   */
  private void initializeGestureDetector() {
    gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float diffY = e2.getY() - e1.getY();
        if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
          if (diffY > 0) {
            playPreviousMedia();
          } else {
            playNextMedia();
          }
          // Returning true marks the fling as consumed; short, slow or horizontal flings return
          // false and get default handling.
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Builds the first player and attaches it to playerView. Its listener belongs only to this
   * instance, because playMedia releases it and builds a new player with a different listener.
   */
  private void setupExoPlayer() {
    exoPlayer = new ExoPlayer.Builder(this).build();
    playerView.setPlayer(exoPlayer);

    exoPlayer.addListener(new Player.Listener() {
      @Override
      public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
          long duration = exoPlayer.getDuration();
          // Once the player is ready, this schedules the pre-end countdown from the total duration
          // and then moves the seek bar and labels to that duration.
          startNearEndTimer(duration);
          progressBar.setVisibility(View.GONE);
          featuredImage.setVisibility(View.GONE);
          isPlaying = true;
          btnPlayPause.setImageResource(R.drawable.sharp_autopause_24);
          // The int cast holds durations up to roughly 24.8 days in milliseconds.
          seekBar.setMax((int) duration);
          txtTotalTime.setText(formatTime((int) duration));
          updateSeekBar();
        }
      }

      @Override
      public void onPlayerError(PlaybackException error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(VideoPrompter.this, "Error playing media.", Toast.LENGTH_SHORT).show();
        // A playback failure leaves the screen through playNextMedia, just as a finished countdown
        // does.
        playNextMedia();
      }
    });
  }

  /**
   * An empty list or an out-of-range index only shows a toast and leaves the current player as it
   * is. For a valid index, the old player is released before a new one is built, so two players
   * never play at the same time.
   */
  private void playMedia(int index) {
    if (mediaList.isEmpty()) {
      Toast.makeText(this, "No media to play.", Toast.LENGTH_SHORT).show();
      return;
    }

    if (index >= 0 && index < mediaList.size()) {
      stopCurrentMedia();
      exoPlayer = new ExoPlayer.Builder(this).build();
      playerView.setPlayer(exoPlayer);

      currentMediaUrl = mediaList.get(index);
      MediaItem mediaItem = MediaItem.fromUri(Uri.parse(currentMediaUrl));
      exoPlayer.setMediaItem(mediaItem);

      exoPlayer.prepare();
      exoPlayer.play();

      // Shows only the last path segment, so a URL ending in /videos/a.mp4 displays "Playing:
      // a.mp4".
      txtFileDetails.setText("Playing: " + Uri.parse(currentMediaUrl).getLastPathSegment());
      btnPlayPause.setImageResource(R.drawable.sharp_autopause_24);

      exoPlayer.addListener(new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
          if (state == Player.STATE_READY) {
            progressBar.setVisibility(View.GONE);
            long duration = exoPlayer.getDuration();
            // C.TIME_UNSET means the duration is unknown; skipping it keeps the seek bar and
            // total-time label from taking a meaningless value.
            if (duration != C.TIME_UNSET && duration > 0) {
              seekBar.setMax((int) duration);
              txtTotalTime.setText(formatTime((int) duration));
              updateSeekBar();
            }
          }

          // A finished item starts the four-second countdown, which calls playNextMedia unless the
          // user cancels it.
          if (state == Player.STATE_ENDED) {
            showNextCountdown();
          }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
          progressBar.setVisibility(View.GONE);
          Toast.makeText(VideoPrompter.this, "Error playing media.", Toast.LENGTH_SHORT).show();
          playNextMedia();
        }
      });

      // Set right after play() so that togglePlayPause and the seek-bar loop treat the player as
      // running before STATE_READY arrives.
      isPlaying = true;
    } else {
      Toast.makeText(this, "Invalid media index.", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Shows the countdown five seconds before the end. A 65,000 ms video gives a triggerTime of
   * 60,000, while a video of 5,000 ms or less shows it immediately.
   */
  private void startNearEndTimer(long duration) {
    handler.removeCallbacks(playNextRunnable);

    long triggerTime = duration - 5000; // 5 seconds before end
    if (triggerTime <= 0) {
      runOnUiThread(this::showNextCountdown); // Immediately trigger for shorter videos
    } else {
      // The delay counts from when STATE_READY fires, not from the playback position, so pausing
      // or seeking does not shift it.
      handler.postDelayed(() -> {
        runOnUiThread(this::showNextCountdown);
      }, triggerTime);
    }
  }

  /**
   * Shows the overlay and counts 4000 ms down in 1000 ms ticks; when the count finishes it hides
   * the overlay and calls playNextMedia.
   */
  private void showNextCountdown() {
    nextOverlay.setVisibility(View.VISIBLE);

    countDownTimer = new CountDownTimer(4000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Rounding up keeps the label whole-second, so a tick with 3,990 ms left reads 4 rather
        // than 3.
        int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
        nextCountdownText.setText("Next video in " + seconds);
      }

      @Override
      public void onFinish() {
        nextOverlay.setVisibility(View.GONE);
        playNextMedia();
      }
    };

    countDownTimer.start();

    // The cancel button is rebound on every countdown so that it cancels the timer created by this
    // call.
    cancelCountdownButton.setOnClickListener(v -> {
      countDownTimer.cancel();
      nextOverlay.setVisibility(View.GONE);
    });
  }

  /**
   * Branches on isPlaying rather than on the player's own state, so that flag must stay in step
   * with the player. Pausing also reveals the home button, and resuming hides it.
   */
  private void togglePlayPause() {
    if (isPlaying) {
      exoPlayer.pause();
      isPlaying = false;
      btnPlayPause.setImageResource(R.drawable.sharp_autoplay_24); // Change to play icon
      btnHome.setVisibility(View.VISIBLE);
    } else {
      exoPlayer.play();
      isPlaying = true;
      updateSeekBar(); // The loop ended with the pause, so it starts again here
      btnPlayPause.setImageResource(R.drawable.sharp_autopause_24); // Change to pause icon
      btnHome.setVisibility(View.GONE);
    }
  }


  /**
   * Leaves currentMediaIndex and mediaList untouched. It releases the player, plays the bell and
   * opens MeditationPropterTime, then finishes this activity. An upward fling, the Next button, a
   * player error and a finished countdown all end here.
   */
  private void playNextMedia() {
    // Stop the current media if ExoPlayer is active
    if (exoPlayer != null) {
      exoPlayer.stop();
      exoPlayer.release();
      exoPlayer = null;
    }

    // Play the final bell sound
    mediaPlayer = MediaPlayer.create(this, R.raw.bell); // Ensure the bell sound is in res/raw
    mediaPlayer.setLooping(false);
    // The bell releases itself on completion, because this activity finishes right after start()
    // and keeps no later chance to release it.
    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
    mediaPlayer.start();

    // Start the MeditationPropterTime activity
    Intent intent = new Intent(this, MeditationPropterTime.class);
    // With CLEAR_TOP, any activities above an existing MeditationPropterTime in its task are
    // removed instead of a copy being stacked on top.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);

    // Finish the current activity to remove it from the back stack
    finish();
  }

  /**
   * The stopCurrentMedia call here runs before the one inside playMedia, so the second call finds
   * exoPlayer null and does nothing.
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
   * Posts one update per second, and each run re-posts itself only while isPlaying is true and a
   * player exists. Pausing or releasing the player therefore ends the loop, and togglePlayPause
   * starts it again.
   */
  private void updateSeekBar() {
    handler.postDelayed(() -> {
      if (isPlaying && exoPlayer != null) {
        seekBar.setProgress((int) exoPlayer.getCurrentPosition());
        txtCurrentTime.setText(formatTime((int) exoPlayer.getCurrentPosition()));
        updateSeekBar();
      }
    }, 1000);
  }



  /**
   * The request runs on a new thread because Android refuses network access on the main thread.
   * Every view change goes back through runOnUiThread.
   */
  private void fetchAndPlayMedia() {
    new Thread(() -> {
      try {
        // Retrieve categories from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MediaPreferences", MODE_PRIVATE);
        Set<String> selectedCategories = sharedPreferences.getStringSet("SelectedCategories", new HashSet<>());
        // A saved set of {a, b} becomes "a,b", with no fixed order. An empty set sends an empty
        // categories value.
        String selectedCategory = String.join(",", selectedCategories);  // Convert set to comma-separated string

        // Falls back to "2minutes" when no subcategory has been saved.
        String selectedSubcategory = sharedPreferences.getString("SelectedSubcategory", "2minutes");
        sharedPreferences.getBoolean("PlayVideos", true);

        // API endpoint
        String serverUrl = "https://app.example/fetch_media.php";
        String baseUrl = "https://app.example/";

        // Build the URL with query parameters for multiple categories
        String url = serverUrl + "?categories=" + selectedCategory +
                "&subcategory=" + selectedSubcategory +
                "&type=video";


        // Open connection
        URL apiUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) apiUrl.openConnection();
        connection.setRequestMethod("GET");
        connection.connect();


        // The buffering label appears only after the connection opens, and every later branch,
        // including the catch, hides it again.
        runOnUiThread(() -> txtBufferingStatus.setVisibility(View.VISIBLE));


        int responseCode = connection.getResponseCode();

        // Any status other than 200 goes straight to the "Server error." toast without reading the
        // body.
        if (responseCode == HttpURLConnection.HTTP_OK) {
          // Read response from API
          BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
          StringBuilder response = new StringBuilder();
          String inputLine;

          while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
          }
          in.close();
          connection.disconnect();

          // Parse the response JSON
          JSONObject jsonResponse = new JSONObject(response.toString());
          // optJSONArray returns null when "media" is missing or is not an array, and the next
          // check treats that the same as an empty list.
          JSONArray mediaArray = jsonResponse.optJSONArray("media");

          if (mediaArray != null && mediaArray.length() > 0) {
            // Clearing happens only when the new response has items, so an empty response keeps
            // the previous list.
            mediaList.clear();

            for (int i = 0; i < mediaArray.length(); i++) {
              // Each entry is a path relative to baseUrl, so "videos/a.mp4" becomes baseUrl
              // followed by "videos/a.mp4".
              String imageUrl = baseUrl + mediaArray.getString(i);  // baseUrl already ends in "/"
              mediaList.add(imageUrl);

            }

            // Start playback on UI thread
            runOnUiThread(() -> {
              txtBufferingStatus.setVisibility(View.GONE);
              // The index reset and playMedia run on the UI thread because playMedia touches views
              // and the player.
              currentMediaIndex = 0;
              playMedia(currentMediaIndex);
            });
          } else {
            runOnUiThread(() -> {
              txtBufferingStatus.setVisibility(View.GONE);
              Toast.makeText(VideoPrompter.this, "No media available.", Toast.LENGTH_SHORT).show();
            });
          }
        } else {
          runOnUiThread(() -> {
            txtBufferingStatus.setVisibility(View.GONE);
            Toast.makeText(VideoPrompter.this, "Server error.", Toast.LENGTH_SHORT).show();
          });
        }

      } catch (Exception e) {
        // Any exception lands here, including JSON parse errors as well as connection failures, so
        // the "No Internet" toast and sound also cover malformed responses.
        runOnUiThread(() -> {
          txtBufferingStatus.setVisibility(View.GONE);
          Toast.makeText(VideoPrompter.this, "Error: No Internet detected", Toast.LENGTH_SHORT).show();

          mediaPlayerError = MediaPlayer.create(this, R.raw.internet_error);
          mediaPlayerError.setLooping(false);
          // Released on completion, since nothing else holds on to this player.
          mediaPlayerError.setOnCompletionListener(MediaPlayer::release);
          mediaPlayerError.start();
        });
      }
    }).start();
  }

  /**
   * Releases rather than stops. A released ExoPlayer cannot be reused, so the field is nulled and
   * callers either build a new player or leave the screen.
   */
  private void stopCurrentMedia() {

    if (exoPlayer != null) {
      exoPlayer.release();
      exoPlayer = null;
    }
  }


  /**
   * Copies the current URL's bytes into the public Downloads directory on a background thread, and
   * reports each outcome with a toast on the UI thread.
   */
  private void downloadMedia() {
    new Thread(() -> {
      try {
        // Ensure media URL is not null or empty
        if (currentMediaUrl == null || currentMediaUrl.isEmpty()) {
          runOnUiThread(() ->
              Toast.makeText(VideoPrompter.this, "No media file to download", Toast.LENGTH_SHORT).show()
          );
          return;
        }

        URL url = new URL(currentMediaUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.connect();

        int responseCode = connection.getResponseCode();
        // Any status other than 200 stops here, before a file is created.
        if (responseCode != HttpURLConnection.HTTP_OK) {
          runOnUiThread(() ->
              Toast.makeText(VideoPrompter.this, "Failed to download file", Toast.LENGTH_SHORT).show()
          );
          return;
        }

        InputStream inputStream = connection.getInputStream();
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // Ensure directory exists
        if (!downloadDir.exists()) {
          downloadDir.mkdirs();
        }

        // Extract filename from URL
        File outputFile = new File(downloadDir, Uri.parse(currentMediaUrl).getLastPathSegment());
        // The file is named after the URL's last path segment, so downloading a second item with
        // the same name overwrites the earlier file.
        FileOutputStream outputStream = new FileOutputStream(outputFile);

        byte[] buffer = new byte[1024];
        int bytesRead;
        // Reads in 1 KB chunks and writes only bytesRead bytes each time; read returns -1 at the
        // end of the stream.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, bytesRead);
        }

        outputStream.close();
        inputStream.close();

        runOnUiThread(() ->
            Toast.makeText(VideoPrompter.this, "File downloaded to: " + outputFile.getAbsolutePath(), Toast.LENGTH_LONG).show()
        );

      } catch (Exception e) {
        runOnUiThread(() ->
            Toast.makeText(VideoPrompter.this, "Error downloading file: " + e.getMessage(), Toast.LENGTH_SHORT).show()
        );
      }
    }).start();
  }



    /**
     * Shares the URL as plain text through the system chooser, not the video file itself.
     */
    private void shareMedia() {
      if (currentMediaUrl != null && !currentMediaUrl.isEmpty()) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Manfire App - Check out this media i downloaded from manfire app on Play Store: " + currentMediaUrl);
        startActivity(Intent.createChooser(shareIntent, "Share Media"));
      } else {
        Toast.makeText(VideoPrompter.this, "No media file to share", Toast.LENGTH_SHORT).show();
      }
    }

    private void copyMediaLink() {
      if (currentMediaUrl != null && !currentMediaUrl.isEmpty()) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Media URL", currentMediaUrl);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(VideoPrompter.this, "Media URL copied to clipboard", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(VideoPrompter.this, "No media file to copy", Toast.LENGTH_SHORT).show();
      }
    }






    /**
     * Integer division truncates, so 125,999 ms becomes 125 s and shows as "02:05". Minutes never
     * roll into hours, so 3,725,000 ms shows as "62:05".
     */
    private String formatTime(int milliseconds) {
        int minutes = (milliseconds / 1000) / 60;
        int seconds = (milliseconds / 1000) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }


    /**
     * Notification channels exist only from API 26, so older versions skip this and
     * notificationManager stays null.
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


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touches that the views leave to the activity also reach the gesture detector, and default
    // handling runs only if the detector ignores them.
    return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }


    @Override
  public void onBackPressed() {
      // Back only pauses a playing video and otherwise does nothing, because super is never
      // called; back therefore never leaves this screen.
      if (exoPlayer != null && exoPlayer.isPlaying()) {
          togglePlayPause(); // the same pause as the button, so its state and icon follow
      }
  }

    /**
     * The public form with a single View parameter is the one a layout onClick attribute needs.
     * The player is released before leaving so that playback does not continue.
     */
    public void go_back_home(View view){

    stopCurrentMedia();

      Intent intent_back = new Intent(VideoPrompter.this, MainActivity.class);
      intent_back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent_back);
      finish();
  }

  @Override
  protected void onDestroy() {
    // Cancels any running countdown so its onFinish cannot open another screen after this one is
    // gone, then releases the player.
    handler.removeCallbacks(playNextRunnable);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    stopCurrentMedia();
    super.onDestroy();
  }

}
