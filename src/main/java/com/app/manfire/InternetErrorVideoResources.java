/*
 * Shows an animated GIF from the app's assets and offers two ways out: tragain opens
 * VideoResources again, and Back returns to MainActivity.
 */
package com.app.manfire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class InternetErrorVideoResources extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_internet_error_video_resources);

        ImageView imageViewGif = findViewById(R.id.imageViewGif);
        String gifAssetPath = "file:///android_asset/thinking.gif";
        Glide.with(this).asGif().load(gifAssetPath).into(imageViewGif);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * The View parameter fits an android:onClick handler from the layout; this screen is not
     * finished, so Back from VideoResources returns here.
     */
    public void tragain(View view) {
        Intent re_load_video_resources= new Intent(InternetErrorVideoResources.this,VideoResources.class);
        startActivity(re_load_video_resources);

    }
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(InternetErrorVideoResources.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  // Clears activities above MainActivity
        startActivity(intent);
        // Finishing after the start removes this screen from the stack even if MainActivity was
        // not already below it.
        finish();

    }
}
