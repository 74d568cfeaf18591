package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import com.norsalix.art.TestContentServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search screen sends a typed query to the content API; the stand-in server has no search, so
 * the screen shows its retry panel in place of the results.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void queryWithoutAnswerShowsRetry() throws Exception {
        TestContentServer.url();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("flowers");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View error = search.findViewById(R.id.cl_error);
        long deadline = System.currentTimeMillis() + 10_000;
        while (error.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rv_search).getVisibility());
    }
}
