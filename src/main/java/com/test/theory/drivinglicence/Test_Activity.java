/*
 * Hosts one Page_Test_fragment in the content area and passes it the intent's extras, with -1 for
 * any extra that is absent, plus the title. When the fragment asks to be removed, the activity
 * removes whatever fragment holds the content area and finishes.
 */
package com.test.theory.drivinglicence;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.test.theory.drivinglicence.Fragment.Page_Test_fragment;

/**
 * Hosts Page_Test_fragment: a whole test when "Num" is -1 (from MainActivity), one question in
 * review otherwise (from Resulta_Activity).
 */
public class Test_Activity extends AppCompatActivity implements Page_Test_fragment.SuicidalFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack two.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, Page_Test_fragment.getInstance(
                    intent.getIntExtra("number", -1), intent.getIntExtra("Num", -1), intent.getIntExtra("pickedAnswer", -1),
                    intent.getIntExtra("rightAnswer", -1), intent.getStringExtra("Titre"))).commit();
        }
    }

    @Override
    public void onFragmentSuicide() {
        // Removing the fragment before finish() ends it together with the activity.
        getSupportFragmentManager().beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(android.R.id.content)).commit();
        finish();
    }
}
