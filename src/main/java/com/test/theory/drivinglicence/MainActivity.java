/*
 * Builds the home screen. It probes the database for consecutive test numbers starting at 1 and
 * adds a button for each test that has questions; each button starts Test_Activity with its test
 * number and its label as the title. The topic list fragment is added once below.
 */
package com.test.theory.drivinglicence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.test.theory.drivinglicence.Data.DataHelper;
import com.test.theory.drivinglicence.Fragment.QandAnswerFragment;

/**
 * The launcher: one button per test in the question data, then the list of topics.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout tests = findViewById(R.id.tests);
        DataHelper databaseHelper = new DataHelper(this);
        databaseHelper.openDataBase();
        // The loop stops at the first test number with no questions, so tests must be numbered
        // without gaps: with tests 1, 2 and 4, only two buttons appear. Each probe runs a full
        // query.
        for (int number = 1; !databaseHelper.getAllQuestionC(number).isEmpty(); number++) {
            // A copy of the loop counter, because the click listener can only capture an
            // effectively final variable.
            final int test = number;
            final Button button = new Button(this);
            button.setText("Test " + test);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, Test_Activity.class);
                    intent.putExtra("number", test);
                    intent.putExtra("Titre", button.getText().toString());
                    startActivity(intent);
                }
            });
            tests.addView(button);
        }
        databaseHelper.close();
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.topics, new QandAnswerFragment()).commit();
        }
    }
}
