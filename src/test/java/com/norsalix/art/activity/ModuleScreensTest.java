package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.TabListManager;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.Module;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ModuleAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A module and an event module's theme, opened as the module list opens them, list their pictures from the content server. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    @Test
    public void moduleDetailListsItsPictures() throws InterruptedException {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Module module = new Module("featured", "Featured", Module.MODULE_TYPE_SQUARE, null, List.of());
        ModuleDetailActivity screen = Robolectric.buildActivity(ModuleDetailActivity.class,
                ModuleDetailActivity.Launcher.createModuleIntent(home, module)).setup().get();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 100 && screen.paintingTaskAdapter.getCurrentList() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        for (PaintingTaskBrief brief : screen.paintingTaskAdapter.getCurrentList()) {
            if (!brief.getId().isEmpty()) ids.add(brief.getId()); // an empty id heads a month
        }
        assertEquals(List.of("window", "stripes", "quads"), ids);
    }

    @Test
    public void moduleEventListsItsPartsAndOpensAPicture() throws InterruptedException {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An event module's item is a theme: its id is the theme key the screen asks for.
        PaintingTaskBrief theme = new PaintingTaskBrief();
        theme.setId("patterns");
        ModuleEventDetailActivity screen = Robolectric.buildActivity(ModuleEventDetailActivity.class,
                ModuleEventDetailActivity.IntentFactory.createIntent(home, theme, "events")).setup().get();
        for (int i = 0; i < 100 && screen.eventGroupListAdapter.groupList.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<String> parts = new ArrayList<>();
        for (Group group : screen.eventGroupListAdapter.groupList) {
            List<String> ids = new ArrayList<>();
            group.getColoringList().forEach(brief -> ids.add(brief.getId()));
            parts.add(group.getName() + " " + ids);
        }
        assertEquals(List.of("Squares [quads, window]", "Lines [stripes]"), parts);

        // A tap on the first part's second picture: no unlock ad is due, so the painting screen opens.
        // Laid out here, not by idling: a shown part's gift pulses without end, which keeps the looper's frames going.
        RecyclerView list = screen.taskRecyclerView;
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), list.getHeight());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_task_2).performClick();
        Intent painting = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals("window", painting.getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }

    @Test
    public void moduleTabOpensAnEventModulesTheme() throws Exception {
        TestContentServer.url();
        Intent intent = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        intent.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_MODULE));
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class, intent).setup().get();
        ModuleListFragment tab = null;
        int position = -1; // the served event module's row (row 0 is the header)
        for (int i = 0; i < 250 && position < 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            tab = (ModuleListFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MODULE.name());
            for (int m = 0; tab != null && m < tab.moduleListAdapter.getModules().size(); m++) {
                if (tab.moduleListAdapter.getModules().get(m).isEventContent()) position = m + 1;
            }
        }
        RecyclerView list = tab.rvModuleList;
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), list.getHeight());
        // A tap on the event module's item, the theme 'patterns': no interstitial fills, so its screen opens.
        RecyclerView items = ((ModuleAdapter.ModuleViewHolder) list.findViewHolderForAdapterPosition(position)).getRecyclerView();
        items.getChildAt(0).findViewById(R.id.vp_container).performClick();
        Intent event = shadowOf(home).getNextStartedActivity();
        assertEquals(ModuleEventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("patterns", event.getStringExtra("extra_module_theme_id"));
        assertEquals("Patterns", event.getStringExtra("extra_module_title"));
    }
}
