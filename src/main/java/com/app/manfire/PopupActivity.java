/*
 * Presents a three-page introduction in a pager filled by SliderAdapter, with a tab row that
 * TabLayoutMediator keeps in step with the pages. Slide images, thumbnails and texts come from
 * resources. Closing simply finishes the activity and returns to the screen beneath it.
 */
package com.app.manfire;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.manfire.databinding.ActivityPopupBinding;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Walk-through shown from MainActivity: three slides with tab dots and a close button.
 */
public class PopupActivity extends AppCompatActivity {

    private ActivityPopupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The four arrays are parallel, with index i of each describing slide i, so they must keep
        // the same length and order.
        int[] images = {R.drawable.intro1, R.drawable.intro2, R.drawable.intro3};
        int[] thumbnails = {R.drawable.thumb1, R.drawable.thumb2, R.drawable.thumb3};
        String[] headers = {
                getString(R.string.slide1_header),
                getString(R.string.slide2_header),
                getString(R.string.slide3_header)
        };
        String[] subTexts = {
                getString(R.string.slide1_subtext),
                getString(R.string.slide2_subtext),
                getString(R.string.slide3_subtext)
        };

        binding.viewPager.setAdapter(new SliderAdapter(this, images, headers, subTexts, thumbnails));

        // One tab per slide; the tabs carry no text.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
        }).attach();

        binding.btnClose.setOnClickListener(v -> finish());
    }
}
