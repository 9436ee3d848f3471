/*
 * Displays a fixed text layout with the action bar hidden. Its only behaviour is that back returns
 * to MainActivity instead of the previous screen.
 */
package com.app.manfire;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the word declaration text of its layout.
 */
public class WordDeclaration extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_declaration);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onBackPressed() {
        // With CLEAR_TOP, any screens above an existing MainActivity are removed instead of a
        // second copy being pushed on top.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
        finish(); // Close current activity
    }
}
