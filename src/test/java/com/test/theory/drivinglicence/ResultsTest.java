/*
 * Robolectric tests of the results screen and of the one-question review it launches, both driven
 * by a fixed list of three records in the quiz's format. One test checks the score, the row labels
 * and the extras a tap sends; the other opens each row's review and checks the title, the progress
 * label, the hidden approve button and the option backgrounds.
 */
package com.test.theory.drivinglicence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    // As the quiz makes them: right, wrong (picked 3 for 1), and no pick.
    private static final ArrayList<String> RECORDS = new ArrayList<>(Arrays.asList("1-0-1-2-2", "2-1-0-3-1", "3-2-0-0-2"));

    @Test
    public void resultsShowTheScoreAndOpenAReview() {
        Resulta_Activity results = Robolectric.buildActivity(Resulta_Activity.class,
                new Intent().putStringArrayListExtra("Question_number", RECORDS)).setup().get();
        // Only the first record has correct flag 1, which gives 1/3.
        assertEquals("1/3", QuizTest.text(results, R.id.score));
        ListView rows = results.findViewById(R.id.list);
        assertEquals(3, rows.getCount());
        assertEquals("Question 2 : faux", rows.getItemAtPosition(1));

        // Position 1 is the second record, "2-1-0-3-1", so the review extras are 2, 1, 3 and 1 in
        // record order.
        rows.performItemClick(null, 1, 1);
        Intent review = shadowOf(results).getNextStartedActivity();
        assertEquals(Test_Activity.class.getName(), review.getComponent().getClassName());
        assertEquals(2, review.getIntExtra("number", 0));
        assertEquals(1, review.getIntExtra("Num", -1));
        assertEquals(3, review.getIntExtra("pickedAnswer", -1));
        assertEquals(1, review.getIntExtra("rightAnswer", -1));
        assertEquals("Question 2", review.getStringExtra("Titre"));
    }

    @Test
    public void reviewShowsTheAnswerGreenAndAWrongPickRed() {
        Test_Activity wrong = review(1);
        // In review the title shows the right answer, and the progress label shows the row label
        // passed as Titre.
        assertEquals("ANSWER:1", QuizTest.text(wrong, R.id.titre));
        assertEquals("Question 2", QuizTest.text(wrong, R.id.testnumber));
        assertEquals(View.INVISIBLE, wrong.findViewById(R.id.Tapprove).getVisibility());
        // Right answer 1 turns the first option green, the wrong pick 3 turns the third option
        // red, and the picked option stays checked.
        assertColours(wrong, Color.GREEN, 0, Color.RED, 0);
        assertTrue(((RadioButton) wrong.findViewById(R.id.checkBox3)).isChecked());

        // Row 0 picked the right answer 2, so only green shows. Row 2 had no pick (0), so again
        // only the right option is coloured.
        assertColours(review(0), 0, Color.GREEN, 0, 0);
        assertColours(review(2), 0, Color.GREEN, 0, 0);
    }

    /**
     * Builds a fresh results screen on each call, taps the row, then starts the review from the
     * intent the tap queued.
     */
    private Test_Activity review(int row) {
        Resulta_Activity results = Robolectric.buildActivity(Resulta_Activity.class,
                new Intent().putStringArrayListExtra("Question_number", RECORDS)).setup().get();
        ((ListView) results.findViewById(R.id.list)).performItemClick(null, row, row);
        return Robolectric.buildActivity(Test_Activity.class, shadowOf(results).getNextStartedActivity()).setup().get();
    }

    /**
     * A background that is not a plain ColorDrawable counts as colour 0, so 0 means no colour was
     * set; colours must give all four options in order.
     */
    private void assertColours(Test_Activity review, int... colours) {
        int[] ids = {R.id.checkBox, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4};
        for (int i = 0; i < ids.length; i++) {
            Drawable background = review.findViewById(ids[i]).getBackground();
            assertEquals(colours[i], background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0);
        }
    }
}
