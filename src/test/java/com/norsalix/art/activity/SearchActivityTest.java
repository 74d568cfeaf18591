package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.HotWordManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import com.norsalix.art.TestContentServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search screen, opened from the home screen's search icon, shows the content API's hot words;
 * a tapped hot word searches the served pictures, and a tapped result opens the painting screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void hotWordSearchOpensResult() throws Exception {
        TestContentServer.url();
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        // Hot words are fetched when the home starts; the search screen needs them on opening.
        runUntil(() -> HotWordManager.instance.getHotWords() != null);
        home.findViewById(R.id.iv_search).performClick();
        // The search screen is built from the intent the icon started; Robolectric does not launch
        // it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_search);
        // The hot words' row (below its title), then the recommended pictures (the served ones, by id).
        runUntil(() -> list.getVisibility() == View.VISIBLE && search.getSearchAdapter().getItemCount() > 3);
        // Position 0 is the row's title.
        ViewGroup chips = (ViewGroup) list.findViewHolderForAdapterPosition(1).itemView;
        // Three hot words; "lines" is at index 1.
        assertEquals(3, chips.getChildCount());
        assertEquals("lines", ((TextView) chips.getChildAt(1)).getText().toString());
        assertEquals("4GAiqBUUQQ", search.getSearchAdapter().getBriefAt(3).getId());
        chips.getChildAt(1).performClick();
        // "lines" is the stripes picture's tag and category.
        runUntil(() -> list.getVisibility() == View.VISIBLE && "lines".equals(search.getSearchAdapter().getCurrentQuery()));
        assertEquals("stripes", search.getSearchAdapter().getBriefAt(1).getId());
        // Below the result, the recommended pictures down to the last one.
        assertEquals("zigzag", search.getSearchAdapter().getBriefAt(search.getSearchAdapter().getItemCount() - 1).getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 1 now holds the stripes result checked above.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        runUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(PaintingTaskActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * At most 150 rounds: 15 s of looper time and at least 3 s of real sleep.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
