package com.app.manfire;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.manfire.databinding.ActivityMainBinding;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity{

    private static final String TAG = "MainActivity";
    private String[] messages = new String[3];
    private Handler handler;
    private Runnable scrollRunnable;
    private TextSwitcher textSwitcher;
    private int currentIndex = 0;
    private boolean hasError = false;
    private TextView cardheader;
    private String jsonUrl = "https://app.audiostream.example/do_you_know.json";
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;
    private SharedPreferences pop_up_sharedPreferences;
    private static final String POP_UP_PREFS_NAME = "PopupPrefs";


    //api
    private RecyclerView recyclerView;
    private AudioAdapter audioAdapter;
    private static final String API_URL = "https://app.audiostream.example/list_audio.php";
    private static final int PAGE_SIZE = 6;
    private List<AudioItem> audioList = new ArrayList<>();
    private int currentPage = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private RequestQueue requestQueue;
    private Spinner categorySpinner;
    private String selectedCategory = ""; // Default to no category filter

    //new view
    private RelativeLayout loadingLayout;
    private ProgressBar loadingProgressBar;
    private TextView loadingTextView;
    private  Button loadMoreButton;

    //mediaplayer
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private Handler seekBarHandler;
    private Runnable updateSeekBarRunnable;

    private static final String PREFS_NAME = "MyPrefs";
    private static final String KEY_FIRST_TIME = "isFirstTime";

    // popup toggle
    private static final String KEY_ENABLE_POPUP = "enable_popup";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Redirect the user if on the first-time user activity
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean isFirstTime = sharedPreferences.getBoolean(KEY_FIRST_TIME, true);


        // The flag is written before leaving, so the first-time screen is shown only once even if
        // it is closed early.
        if (isFirstTime) {
            // Mark the first run as complete
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(KEY_FIRST_TIME, false);
            editor.apply();

            // Launch the first-time user activity
            Intent intent = new Intent(this, FirstTimeUser.class);
            startActivity(intent);
            // Finished so that Back from the first-time screen does not return to an empty
            // activity.
            finish();
        } else {

            // Continue normal activity
            setContentView(binding.getRoot());
         }

        // Create an intent to start the background service
        Intent serviceIntent = new Intent(this, BackgroundService.class);
        // The receiving service reads this text under the "inputExtra" key.
        serviceIntent.putExtra("inputExtra", "Performing background tasks");

        // Start the service
        startService(serviceIntent);

        // No layout was set on the first run, so there are no views to set up
        if (isFirstTime) {
            // On the first run no content view was set, so findViewById would return null. The
            // background service is still started above in both branches.
            return;
        }


        final TextView joshuatextView = findViewById(R.id.joshuatextView);
        // Posted so it runs after layout. Before that, getWidth() returns 0 and the text would
        // start its exit too early.
        joshuatextView.post(new Runnable() {
            @Override
            public void run() {
                int textWidth = joshuatextView.getWidth();
                int screenWidth = getResources().getDisplayMetrics().widthPixels;

                // Create animation that moves the text from the right to the left beyond the screen width
                TranslateAnimation anim = new TranslateAnimation(
                        screenWidth, -textWidth,  // Start and end X coordinates
                        0, 0                      // Start and end Y coordinates
                );

                anim.setDuration(85000);  // Duration of 85 seconds
                anim.setRepeatCount(Animation.INFINITE);  // Repeat indefinitely
                anim.setRepeatMode(Animation.RESTART);    // Restart the animation from the beginning

                // Start the animation
                joshuatextView.startAnimation(anim);
            }
        });



        textSwitcher = findViewById(R.id.cardtext);
        CardView cardView = findViewById(R.id.cardView);
        cardheader = findViewById(R.id.cardheader);


        cardheader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer !=null) {
                    if(mediaPlayer.isPlaying()){
                        audioAdapter.stopAudioPlayback();
                    }
                    audioAdapter.stopAudioPlayback();
                }
            }
        });

        // Created on the main thread, so posted runnables update views safely.
        handler = new Handler();

        // Set up the views shown by the TextSwitcher
        textSwitcher.setFactory(() -> {
            // ViewSwitcher calls this factory twice, once for each view it alternates between, so
            // both must be built identically.
            TextView textView = new TextView(this);
            textView.setTextSize(16); // Adjust size according to your design
            textView.setMaxLines(2);  // Display maximum of 2 lines
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.END); // Ellipsize text if too long
            return textView;
        });


// Set your desired animation
        Animation inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);

        Animation outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        // Apply animations
        textSwitcher.setInAnimation(inAnimation);
        textSwitcher.setOutAnimation(outAnimation);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        setSupportActionBar(binding.appBarMain.toolbar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.faalignleft);

        // page pop for general message

        pop_up_sharedPreferences = getSharedPreferences(POP_UP_PREFS_NAME, MODE_PRIVATE);
        // The preference is read when the delay ends, not when the activity is created, so a
        // change made within the 6 seconds still counts. A missing key means the popup is shown.
        new Handler().postDelayed(() -> {
            boolean popupEnabled = pop_up_sharedPreferences.getBoolean(KEY_ENABLE_POPUP, true); // Default to true

            // If popup is enabled, show the popup, unless this screen has been left meanwhile
            if (popupEnabled && !isFinishing()) {
                startActivity(new Intent(MainActivity.this, PopupActivity.class));
            }
        }, 6000); // 6 seconds delay


        binding.appBarMain.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer !=null) {
                    if(mediaPlayer.isPlaying()){
                        audioAdapter.stopAudioPlayback();
                    }
                    audioAdapter.stopAudioPlayback();
                }
                Snackbar.make(view, "Loading ..", Snackbar.LENGTH_LONG)
                        .setAction("Action", null)
                        .setAnchorView(R.id.fab).show();

                Intent meditation_reminder  = new Intent(MainActivity.this,MeditationReminder.class);
                MainActivity.this.startActivity(meditation_reminder);
                MainActivity.this.finish();
            }
        });
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home)
                .setOpenableLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);


        // Initialize the network callback for network changes
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // Network callbacks are not delivered on the main thread, so the Toast and view
                // updates are posted to it.
                runOnUiThread(() -> {
                    Toast.makeText(MainActivity.this, "Internet connection restored.", Toast.LENGTH_SHORT).show();
                    // Each restored connection refetches the messages and calls startScrolling
                    // again.
                    fetchJsonAndStartScrolling(jsonUrl);
                });
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                runOnUiThread(() -> displayErrorMessage("No internet connection."));
            }
        };

        // Register network callback
        registerNetworkCallback();

        // registerDefaultNetworkCallback may also report the current network through onAvailable,
        // so this first fetch can be followed by a second one.
        if (isNetworkAvailable()) {
            fetchJsonAndStartScrolling(jsonUrl);
        } else {
            displayErrorMessage("No internet connection.");
        }


        // Order matters in this block. initializeUI must run first because the spinner setup,
        // fetchAudioData and setupMediaPlayer all use the views it looks up. The request queue
        // must exist before the first fetchAudioData call. Any exception is only logged, so the
        // screen may be left partly set up.
        try{
            initializeUI();
            // A Spinner reports its initial selection ("All") through onItemSelected once it is
            // laid out. That resets to page 1 and fetches it, after the request queue below has
            // been created.
            setupCategorySpinner();
            // Initialize RequestQueue
            requestQueue = Volley.newRequestQueue(this);


            loadMoreButton.setOnClickListener(v -> {
                // currentPage only advances when another page can exist.
                if (!isLoading && !isLastPage) {
                    isLoading = true;
                    currentPage++;
                    fetchAudioData(currentPage, selectedCategory);
                } else {
                    Toast.makeText(this, "No more data to load", Toast.LENGTH_SHORT).show();
                }
            });


            setupMediaPlayer();


        } catch(Exception e){
            Log.e(TAG, "Error initializing app: " + e.getMessage());
        }




    }

    /**
     * Callable from any thread; every view change below goes through runOnUiThread.
     */
    private void fetchJsonAndStartScrolling(String jsonUrl) {
        ProgressBar loadingSpinner = findViewById(R.id.loadingSpinner); // Ensure this ID exists in your XML

        // Show the loading spinner
        runOnUiThread(() -> loadingSpinner.setVisibility(View.VISIBLE));

        // Check network connectivity once again before fetching data
        if (!isNetworkAvailable()) {
            runOnUiThread(() -> {
                displayErrorMessage("No internet connection.");
                loadingSpinner.setVisibility(View.GONE); // Hide the spinner if no internet
            });
            return;
        }

        // Run the fetching process on a new thread
        new Thread(() -> {
            try {
                URL url = new URL(jsonUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Both timeouts are 5 s, so a stalled server gives up after about 10 s at most.
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setConnectTimeout(5000); // 5 seconds timeout for connection
                connection.setReadTimeout(5000); // 5 seconds timeout for reading data

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // readLine drops line breaks. The lines are joined with nothing between them,
                    // which JSON parsing accepts.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    reader.close();

                    // Parse the JSON response
                    JSONObject jsonObject = new JSONObject(response.toString());

                    // getJSONObject throws when a message key is missing, so the whole fetch falls
                    // into the catch below. Missing fields inside a message fall back to the
                    // optString defaults instead.
                    JSONObject message1Object = jsonObject.getJSONObject("message1");
                    JSONObject message2Object = jsonObject.getJSONObject("message2");
                    JSONObject message3Object = jsonObject.getJSONObject("message3");

                    // Extract title, detail, and image for message1
                    titles[0] = message1Object.optString("title", "Message 1");
                    details[0] = message1Object.optString("detail", "Detail 1");
                    imageUrls[0] = message1Object.optString("image", "");

                    // Extract title, detail, and image for message2
                    titles[1] = message2Object.optString("title", "Message 2");
                    details[1] = message2Object.optString("detail", "Detail 2");
                    imageUrls[1] = message2Object.optString("image", "");

                    titles[2] = message3Object.optString("title", "Message 3");
                    details[2] = message3Object.optString("detail", "Detail 3");
                    imageUrls[2] = message3Object.optString("image", "");

                    // Run UI updates on the main thread
                    runOnUiThread(() -> {
                        loadingSpinner.setVisibility(View.GONE); // Hide the spinner after fetching data
                        startScrolling(); // Start displaying titles
                        setupTextSwitcherClickListener(); // Set up the click listener for the TextSwitcher
                    });
                } else {
                    hasError = true;
                    runOnUiThread(() -> {
                        displayErrorMessage("HTTP Error: " + responseCode);
                        loadingSpinner.setVisibility(View.GONE); // Hide the spinner on HTTP error
                    });
                }
            } catch (Exception e) {
                hasError = true;
                runOnUiThread(() -> {
                    displayErrorMessage("Error fetching data. Check your internet");
                    loadingSpinner.setVisibility(View.GONE); // Hide the spinner on exception
                });
                e.printStackTrace();
            }
        }).start();
    }



    private void setupTextSwitcherClickListener() {
        TextSwitcher textSwitcher = findViewById(R.id.cardtext);
        textSwitcher.setOnClickListener(v -> {
            // Create an AlertDialog with a custom layout
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.popup_message, null);
            builder.setView(dialogView);

            // Load the image and detail text into the popup view
            ImageView imageView = dialogView.findViewById(R.id.popup_image);
            TextView detailText = dialogView.findViewById(R.id.popup_detail);

            // currentIndex is the one startScrolling advances, so the dialog matches the title on
            // screen at the moment of the click.
            detailText.setText(details[currentIndex]);
            // A message without an image has an empty address, which Picasso refuses; null shows
            // the placeholder instead.
            Picasso.get().load(imageUrls[currentIndex].isEmpty() ? null : imageUrls[currentIndex]).placeholder(R.drawable.ic_icon).error(R.drawable.not_found).into(imageView);

            // Set the title based on the current message index
            builder.setTitle(titles[currentIndex]);
            builder.setPositiveButton("Close", null);
            builder.show();
        });
    }






    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }


    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // Falls back to the default handling when navigation has no destination to go up to.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share_button) { // Check if the share item was clicked

            // Create an Intent to share the app
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out the new Manfire app! It helped me to over come my challenges and grow spiritually and financially.");

            // Define a custom message with the app link
            String shareMessage = "Hey, check out this amazing app: \n\n";
            // The store link is built from the package name, so it follows the applicationId.
            shareMessage += "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

            // Start the chooser to select the sharing method
            startActivity(Intent.createChooser(shareIntent, "Share via"));

            return true; // Event handled
        }

        return super.onOptionsItemSelected(item);
    }


    private void registerNetworkCallback() {
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error registering network callback.", Toast.LENGTH_SHORT).show();
        }
    }

    private void unregisterNetworkCallback() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void displayErrorMessage(String errorMessage) {
        textSwitcher.setText(errorMessage);
    }

    /**
     * Length 3 matches message1..message3. titles.length also sets the cycle length in
     * startScrolling.
     */
    private String[] titles = new String[3];
    private String[] details = new String[3];
    private String[] imageUrls = new String[3];


    private void startScrolling() {
        TextSwitcher textSwitcher = findViewById(R.id.cardtext);
        textSwitcher.setText(titles[currentIndex]);
        handler.removeCallbacks(scrollRunnable); // A refetch restarts the one cycle, not a second

        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // Wraps 0 → 1 → 2 → 0.
                currentIndex = (currentIndex + 1) % titles.length; // Cycle through titles
                textSwitcher.setText(titles[currentIndex]);
                handler.postDelayed(this, 7000); // Adjust interval
            }
        };

        // The first title shows at once, changes after 5 s, then every 7 s.
        handler.postDelayed(scrollRunnable, 5000); // Initial delay
    }

    private boolean isNetworkAvailable() {
        // With no active network, getActiveNetwork returns null and so does
        // getNetworkCapabilities. That case counts as offline.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public void go_to_settings(MenuItem item){
        if(mediaPlayer !=null) {
            if(mediaPlayer.isPlaying()){
                audioAdapter.stopAudioPlayback();
            }
            audioAdapter.stopAudioPlayback();
        }
        // CLEAR_TOP together with finish() keeps this activity from being left behind the settings
        // screen.
        Intent intent = new Intent(this,ViewSettings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    public void meditation_prompter(MenuItem item){
        if(mediaPlayer !=null) {
            if(mediaPlayer.isPlaying()){
                audioAdapter.stopAudioPlayback();
            }
            audioAdapter.stopAudioPlayback();
        }
        Intent intent = new Intent(this,MeditationPrompter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void manage_genre(MenuItem item){
        if(mediaPlayer !=null) {
            if(mediaPlayer.isPlaying()){
                audioAdapter.stopAudioPlayback();
            }
            audioAdapter.stopAudioPlayback();
        }
        Intent intent = new Intent(this, Settings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void word_declaration(MenuItem item){
        if(mediaPlayer !=null) {
            if(mediaPlayer.isPlaying()){
                audioAdapter.stopAudioPlayback();
            }
            audioAdapter.stopAudioPlayback();
        }
        Intent intent = new Intent(this, WordDeclaration.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    public void video_resources(MenuItem item){
        if(mediaPlayer !=null) {
            if(mediaPlayer.isPlaying()){
                audioAdapter.stopAudioPlayback();
            }
            audioAdapter.stopAudioPlayback();
        }
        Intent intent = new Intent(this, VideoResources.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void about_manfire(MenuItem item){
        if(mediaPlayer !=null) {
            if(mediaPlayer.isPlaying()){
                audioAdapter.stopAudioPlayback();
            }
            audioAdapter.stopAudioPlayback();
        }
        Intent intent = new Intent(this, AboutManfire.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }






    private void initializeUI() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Initialize the adapter and set it to the RecyclerView
        audioAdapter = new AudioAdapter(audioList,MainActivity.this);
        recyclerView.setAdapter(audioAdapter);

        loadMoreButton = findViewById(R.id.loadMoreButton);


        categorySpinner = findViewById(R.id.categorySpinner);

        loadingLayout = findViewById(R.id.loadingLayout);
        loadingProgressBar = findViewById(R.id.loadingProgressBar);
        loadingTextView = findViewById(R.id.loadingTextView);
        seekBar = findViewById(R.id.seekBar);

    }


    private void setupCategorySpinner() {
        String[] categories = {"All", "faith","deliverance","worship","healing","marriage","finance","breakthrough",
                               "relationship","vision","success","career" }; // Category options

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // position indexes the same array that backs the adapter, so it is always in
                // range.
                selectedCategory = categories[position];
                // Paging state is reset before the fetch, so the response is treated as page 1 of
                // the new category.
                currentPage = 1; // Reset to the first page
                isLastPage = false; // A new category starts with more pages to load
                loadMoreButton.setVisibility(View.VISIBLE);
                // The list is emptied at once, but the adapter is only notified when the response
                // is parsed.
                audioList.clear(); // Clear the audio list for new category
                fetchAudioData(currentPage, selectedCategory); // Fetch new data based on selected category
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }


    // MediaPlayer setup

    private void setupMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        seekBarHandler = new Handler();

        updateSeekBarRunnable = new Runnable() {
            @Override
            public void run() {
                // Reschedules itself every 500 ms only while playing. Once playback stops it ends,
                // and the prepared listener restarts it.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    seekBarHandler.postDelayed(this, 500);
                }
            }
        };

        // SeekBar change listener to allow seeking
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null) {
                    // fromUser filters out the setProgress calls from the update runnable, which
                    // would otherwise seek back into the player.
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Prepare the MediaPlayer to play audio
        mediaPlayer.setOnPreparedListener(mp -> {
            // getDuration and getCurrentPosition are both in milliseconds, so max and progress
            // share a unit.
            seekBar.setMax(mediaPlayer.getDuration());
            mediaPlayer.start();
            seekBarHandler.post(updateSeekBarRunnable);
        });
    }



    private void fetchAudioData(int page, String category) {
        Log.d(TAG, "Fetching audio data for page: " + page + " with category: " + category);

        loadingLayout.setVisibility(View.VISIBLE);

        // Construct URL with category if it exists
        String url = API_URL + "?page=" + page + "&limit=" + PAGE_SIZE;
        // An empty category and "All" both mean no filter.
        if (!category.isEmpty() && !category.equals("All")) { // "All" means no category filter
            url += "&category=" + category;
        }

        // Create a Volley request
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    // API call successful
                    Log.d(TAG, "API response received");
                    isLoading = false;
                    // Volley delivers responses on the main thread, so views are touched directly
                    // here.
                    parseAudioData(response); // Parse the fetched audio data
                    loadingLayout.setVisibility(View.GONE); // Hide loading indicator
                },
                error -> {
                    // API call failed
                    Log.e(TAG, "Error fetching data: " + error.getMessage());
                    isLoading = false;
                    currentPage = page - 1; // The failed page is fetched again by the next Load More
                    loadingLayout.setVisibility(View.GONE); // Hide loading indicator
                    Toast.makeText(MainActivity.this, "Error loading data. Please try again.", Toast.LENGTH_SHORT).show();
                });

        // Set a retry policy
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000, // 10 seconds timeout
                1, // 1 retry
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        requestQueue.add(stringRequest);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The title cycle reposts itself, so it is stopped here; handler is null after a first run.
        if (handler != null) {
            handler.removeCallbacks(scrollRunnable);
        }
        if (audioAdapter != null) {
            audioAdapter.releasePlayer();
        }

        // The player is released and set to null so the null checks elsewhere see that no player
        // exists.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release(); // Release MediaPlayer resources
            mediaPlayer = null;
            // Unregister the network callback that monitors network status
            unregisterNetworkCallback();

        }
    }


    private void parseAudioData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);


            // An empty page means the previous page was the last one. This happens when the total
            // is an exact multiple of PAGE_SIZE, for example 12 items with a page size of 6.
            if (jsonArray.length() == 0) {
                isLastPage = true;
                loadMoreButton.setVisibility(View.GONE);

                return;
            }
            // Parse JSON objects
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject audioObject = jsonArray.getJSONObject(i);
                String title = audioObject.optString("title", "Unknown Title");
                String album = audioObject.optString("album", "Unknown Album");
                String duration = audioObject.optString("duration", "0:00");
                String image = audioObject.optString("image", ""); // Use optString for optional fields
                String filePath = audioObject.optString("file_path", ""); // Extract file_path from the JSON response

                AudioItem audioItem = new AudioItem(title, album, duration, image, filePath);
                // audioList is the same list the adapter was given, so the adapter must be
                // notified after appending.
                audioList.add(audioItem);

            }



            // Notify the adapter about the new data
            audioAdapter.notifyDataSetChanged();

            // Check if it's the last page
            if (jsonArray.length() < PAGE_SIZE) {
                isLastPage = true;


                // Hide the "Load More" button on the last page
                loadMoreButton.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing JSON: " + e.getMessage());
            Toast.makeText(MainActivity.this, "Failed to load data. Please try again.", Toast.LENGTH_SHORT).show();

        }
    }


    public void my_revelations(MenuItem item){
        if(mediaPlayer !=null) {
            if(mediaPlayer.isPlaying()){
                audioAdapter.stopAudioPlayback();
            }
            audioAdapter.stopAudioPlayback();
        }
       Intent intent = new Intent(this, CreateNotes.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the other menu handlers, this one keeps MainActivity open, so Back returns here.
     */
    public void donate(MenuItem item){
        if(mediaPlayer !=null) {
            if(mediaPlayer.isPlaying()){
                audioAdapter.stopAudioPlayback();
            }
            audioAdapter.stopAudioPlayback();
        }
        Intent donate = new Intent(this,DonationActivity.class);
        startActivity(donate);
    }

}
