/*
 * Robolectric tests of the quiz over the bundled question data. One test walks from the home
 * screen through the three questions of test 1 and checks the progress label, the saved score and
 * the records passed to the results screen. The other feeds questions straight into the page
 * fragment to check which options and which image show. A shared helper reads a TextView's text by
 * id.
 */
package com.test.theory.drivinglicence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.theory.drivinglicence.Fragment.Page_Test_fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void quizScoresSavesAndOpensResults() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tests = main.findViewById(R.id.tests);
        // Two buttons means the bundled data has tests 1 and 2 and no test 3, because MainActivity
        // stops at the first empty test.
        assertEquals(2, tests.getChildCount());
        tests.getChildAt(0).performClick();
        // The click only queues the intent; the test builds the quiz activity from that intent
        // itself.
        Test_Activity quiz = Robolectric.buildActivity(Test_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Test 1", text(quiz, R.id.titre));
        assertEquals("1/3", text(quiz, R.id.testnumber));
        assertEquals("Que signale ce panneau triangulaire ?", text(quiz, R.id.Ttitle_test));

        quiz.findViewById(R.id.checkBox2).performClick();
        quiz.findViewById(R.id.Tapprove).performClick();
        assertEquals("2/3", text(quiz, R.id.testnumber));
        quiz.findViewById(R.id.checkBox3).performClick();
        quiz.findViewById(R.id.Tapprove).performClick();
        assertEquals("3/3", text(quiz, R.id.testnumber));
        quiz.findViewById(R.id.Tapprove).performClick();

        // The score of 1 is stored under the test number, as key "1", in the default shared
        // preferences.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(quiz).getInt("1", -1));
        Intent results = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Resulta_Activity.class.getName(), results.getComponent().getClassName());
        // Each record reads id-index-correct-picked-answer. Option 2 on question 1 matches answer
        // 2; option 3 on question 2 misses answer 1; the third question, approved without a pick,
        // records 0 as picked and counts as wrong.
        assertEquals(Arrays.asList("1-0-1-2-2", "2-1-0-3-1", "3-2-0-0-2"), results.getStringArrayListExtra("Question_number"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void questionShowsOnlyItsOptionsAndImage() {
        Test_Activity quiz = Robolectric.buildActivity(Test_Activity.class, new Intent().putExtra("number", 1)).setup().get();
        Page_Test_fragment page = (Page_Test_fragment) quiz.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ImageView image = quiz.findViewById(R.id.TimageView3);

        // An empty Q4 is expected to hide the fourth option while the third shows; an empty image
        // name removes the image (GONE rather than INVISIBLE).
        page.SetTest(new com.test.theory.drivinglicence.utility.Test(7, "Trois", "a", "b", "c", "", "1", "", null));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.checkBox3).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.checkBox4).getVisibility());
        assertEquals(View.GONE, image.getVisibility());

        // With Q3 empty, both the third and the fourth options are expected hidden even though Q4
        // holds "d", and the image name "1" is expected to resolve to a drawable.
        page.SetTest(new com.test.theory.drivinglicence.utility.Test(8, "Deux", "a", "b", "", "d", "1", "1", null));
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.checkBox3).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.checkBox4).getVisibility());
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());

        // An image that can't be opened leaves the previous question's texts in place.
        page.SetTest(new com.test.theory.drivinglicence.utility.Test(9, "Autre", "x", "y", "", "", "1", "absent", null));
        assertEquals("Deux", text(quiz, R.id.Ttitle_test));
    }

    /**
     * Shared with ResultsTest; a view at id that is not a TextView makes it throw
     * ClassCastException.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
