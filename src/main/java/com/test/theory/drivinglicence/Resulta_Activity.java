/*
 * Receives the quiz's records as a string list. It counts the records whose third dash-separated
 * field is "1" to show a right/total score, and lists one row per question labelled juste or faux.
 * Tapping a row sends that record's number, index, picked answer and right answer back to
 * Test_Activity for a one-question review.
 */
package com.test.theory.drivinglicence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Shows the score and one row per record "id-index-correct-picked-answer". A tap on a row opens
 * that question in review.
 */
public class Resulta_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resulta);
        final ArrayList<String> records = getIntent().getStringArrayListExtra("Question_number");
        ArrayList<String> rows = new ArrayList<>();
        int right = 0;
        for (String record : records) {
            // Field 2 is the correctness flag. For "2-1-0-3-1" it is "0", so that row reads faux
            // and adds nothing to right.
            boolean correct = record.split("-")[2].equals("1");
            right += correct ? 1 : 0;
            // Rows are numbered from 1 by list position, not by question ID.
            rows.add("Question " + (rows.size() + 1) + (correct ? " : juste" : " : faux"));
        }
        ((TextView) findViewById(R.id.score)).setText(right + "/" + records.size());
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes records directly because the rows were added in the same order.
                // Titre repeats the row's label, so the second row opens as "Question 2".
                String[] record = records.get(position).split("-");
                Intent intent = new Intent(Resulta_Activity.this, Test_Activity.class);
                intent.putExtra("number", Integer.parseInt(record[0]));
                intent.putExtra("Num", Integer.parseInt(record[1]));
                intent.putExtra("pickedAnswer", Integer.parseInt(record[3]));
                intent.putExtra("rightAnswer", Integer.parseInt(record[4]));
                intent.putExtra("Titre", "Question " + (position + 1));
                startActivity(intent);
            }
        });
    }
}
