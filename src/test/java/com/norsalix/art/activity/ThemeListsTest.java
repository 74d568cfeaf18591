package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.PaintingTaskListAdapter;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A theme and a category, opened as the program opens them, list their pictures (and the theme its title) from the content server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListsTest {

    @Test
    public void themeAndCategoryListTheirPictures() throws InterruptedException {
        ThemeDetailActivity theme = Robolectric.buildActivity(ThemeDetailActivity.class,
                ThemeDetailActivity.IntentFactory.newIntent(RuntimeEnvironment.getApplication(), "shapes")).setup().get();
        // Served order: quads, then window.
        assertEquals(List.of("quads", "window"), ids(theme.paintingTaskAdapter));
        // The theme's title from the content server's theme info.
        for (int i = 0; i < 500 && theme.tvTitle.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The title is set only once the theme info has arrived; the loop above waits up to 500
        // passes of 100 ms of looper time.
        assertEquals("Shapes", theme.tvTitle.getText().toString());

        Intent intent = CategoryDetailActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), "lines", "Lines");
        CategoryDetailActivity category = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        // The list sits inside the fl_category_task_list container.
        RecyclerView list = category.findViewById(R.id.fl_category_task_list).findViewById(R.id.rv_painting_task_list);
        assertEquals(List.of("stripes"), ids((PaintingTaskListAdapter) list.getAdapter()));
    }

    private static List<String> ids(PaintingTaskListAdapter adapter) throws InterruptedException {
        // Waits until the list is not empty. An empty list uses up all 500 passes, about 50 s of
        // looper time, and then returns an empty list.
        for (int i = 0; i < 500 && shown(adapter).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<String> ids = new ArrayList<>();
        for (PaintingTaskBrief brief : shown(adapter)) {
            ids.add(brief.getId());
        }
        return ids;
    }

    /** The paged list once one is submitted, else the plain list. */
    private static List<PaintingTaskBrief> shown(PaintingTaskListAdapter adapter) {
        // getCurrentList stays null until a paged list is submitted.
        return adapter.getCurrentList() != null ? adapter.getCurrentList() : adapter.getItems();
    }
}
