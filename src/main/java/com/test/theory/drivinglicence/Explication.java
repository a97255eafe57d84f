/*
 * Displays the explanation text from the launching intent in a padded TextView built in code, with
 * the question label as the window title.
 */
package com.test.theory.drivinglicence;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a question's explanation "explicationdesc", titled "Questionnum".
 */
public class Explication extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("Questionnum"));
        TextView text = new TextView(this);
        // setPadding takes pixels, not dp.
        text.setPadding(24, 24, 24, 24);
        text.setText(getIntent().getStringExtra("explicationdesc"));
        setContentView(text);
    }
}
