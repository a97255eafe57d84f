/*
 * Robolectric test of the topic list on the home screen. It checks that fifteen topics are listed,
 * taps rows with synthetic touch events, and checks that a tap opens the web page activity with
 * the topic's title and the asset page numbered one past the row's position.
 */
package com.test.theory.drivinglicence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Test
    public void tappingATopicOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView topics = main.findViewById(R.id.recycleviwe_Qand_answer);
        assertEquals(15, topics.getAdapter().getItemCount());

        // Row 7 is expected to carry position 8, hence pages/8.html; row 0 gives 1, so page
        // numbers start at 1.
        Intent page = tap(main, topics, 7);
        assertEquals(Web_View_page_Avtivity.class.getName(), page.getComponent().getClassName());
        Web_View_page_Avtivity web = Robolectric.buildActivity(Web_View_page_Avtivity.class, page).setup().get();
        assertEquals("L'AUTOROUTE", web.getTitle());
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/pages/8.html", shadowOf(webView).getLastLoadedUrl());
        // Opening the asset throws when pages/8.html is absent and so fails the test, which
        // loadUrl alone would not.
        web.getAssets().open("pages/8.html").close();

        assertEquals(1, tap(main, topics, 0).getIntExtra("position", 0));
    }

    private Intent tap(MainActivity main, RecyclerView topics, int position) {
        // Scrolling and then idling the main looper lays the row out, so
        // findViewHolderForAdapterPosition can return it; a row that was never laid out would give
        // null.
        topics.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = topics.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        // A down and an up at the row's centre, 10 ms apart, make one quick tap, well short of a
        // long press.
        topics.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        topics.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(main).getNextStartedActivity();
    }
}
