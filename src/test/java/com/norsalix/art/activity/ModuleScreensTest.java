/*
 * Robolectric tests that drive the module screens and adapters inside a simulated Android runtime
 * and check what they list and what a tap starts. Where content loads asynchronously, a test polls
 * the main looper, advancing its virtual clock and briefly sleeping, until the awaited list is
 * filled. RecyclerViews are then measured and laid out by hand so their view holders exist without
 * waiting for a frame. Views are clicked directly. Results are read from the intents recorded by
 * an activity's shadow, from listener callbacks, or from a preference. All tests share the static
 * `PaintingTaskManager.moduleCaches`.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.TabListManager;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.activity.fragment.DailyRewardDialog;
import com.norsalix.art.activity.fragment.LibraryToModuleThemeDialog;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.Module;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ModuleAdapter;
import com.norsalix.art.view.ModuleContentAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** A module and an event module's theme, opened as the module list opens them, list their pictures from the content server. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    /** Loaded lists stay cached for the process (moduleCaches); each test starts without them. */
    @Before
    public void forgetLoadedLists() {
        // Without this, a list cached by an earlier test could end a later test's polling loop at
        // once, and the test would never exercise loading.
        PaintingTaskManager.moduleCaches.clear();
    }

    @Test
    public void moduleDetailListsItsPictures() throws InterruptedException {
        // A bare activity serves only as the Context for building the launch intent. `setup()`
        // drives it through create, start and resume.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Module module = new Module("featured", "Featured", Module.MODULE_TYPE_SQUARE, null, List.of());
        ModuleDetailActivity screen = Robolectric.buildActivity(ModuleDetailActivity.class,
                ModuleDetailActivity.Launcher.createModuleIntent(home, module)).setup().get();
        List<String> ids = new ArrayList<>();
        // Polls up to 500 rounds until the adapter's list is non-null. If it stays null, the
        // for-each below throws a NullPointerException rather than failing an assertion.
        for (int i = 0; i < 500 && screen.paintingTaskAdapter.getCurrentList() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // `idleFor` advances only the looper's virtual clock. The real sleep gives work on
            // other threads wall-clock time to finish and post back.
            Thread.sleep(20);
        }
        for (PaintingTaskBrief brief : screen.paintingTaskAdapter.getCurrentList()) {
            if (!brief.getId().isEmpty()) ids.add(brief.getId()); // an empty id heads a month
        }
        // Exact list equality, so both the order and the count of picture ids must match.
        assertEquals(List.of("window", "stripes", "quads"), ids);
    }

    @Test
    public void everyKindOfModuleShowsItsPicturesAndTakesATap() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaintingTaskBrief window = new PaintingTaskBrief();
        window.setId("window");
        PaintingTaskBrief quads = new PaintingTaskBrief();
        quads.setId("quads");
        List<String> tapped = new ArrayList<>();
        // Each module type's row of items (type 4 begins with today's card), as the module tab lays it out.
        for (int type : new int[] {0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 10000}) {
            // Each type gets a fresh adapter holding the same two briefs, so type 4's leading card
            // and the other types' layouts are all checked against identical data.
            ModuleContentAdapter adapter = new ModuleContentAdapter(home, type);
            adapter.setBriefs(List.of(window, quads));
            adapter.setListener(new ModuleContentAdapter.ModuleListener() {
                @Override public void onMoreClick() {}
                @Override public void onItemClick(PaintingTaskBrief brief) { tapped.add(brief.getId()); }
                @Override public void onDailyRewardClaimed() {}
                @Override public void onEnterClick() {}
                @Override public void onDiamondClick() {}
            });
            RecyclerView row = new RecyclerView(home);
            // Type 10000 is laid out as a two-column grid; every other type is laid out as a
            // horizontal row.
            row.setLayoutManager(type == 10000 ? new GridLayoutManager(home, 2) : new LinearLayoutManager(home, RecyclerView.HORIZONTAL, false));
            row.setAdapter(adapter);
            // Measuring and laying out at an exact 1080×1920 makes the RecyclerView bind its
            // holders synchronously, so positions 0 and 1 can be found right away.
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            row.layout(0, 0, 1080, 1920);
            for (int position = 0; position < 2; position++) {
                // If a holder is neither a `CoverViewHolder` nor a `BaseTaskViewHolder`, the cast
                // below throws a ClassCastException.
                RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(position);
                View picture = holder instanceof ModuleContentAdapter.CoverViewHolder
                        ? ((ModuleContentAdapter.CoverViewHolder) holder).getPreviewImage()
                        : ((ModuleContentAdapter.BaseTaskViewHolder) holder).getPreviewContainer();
                // The 50-pixel floor checks that the picture received a real size. The message,
                // such as "4 0", names the failing type and position.
                assertTrue(type + " " + position, picture.getWidth() > 50 && picture.getHeight() > 50);
                (holder instanceof ModuleContentAdapter.CoverViewHolder ? holder.itemView : picture).performClick();
            }
        }
        // 11 types times 2 positions gives 22 clicks, and each one must reach `onItemClick` for
        // the count to be 22.
        assertEquals(22, tapped.size());
    }

    @Test
    public void themeGuideExploresAThemeWithoutDesignerOnItsEventScreen() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaintingTaskBrief theme = new PaintingTaskBrief();
        theme.setId("patterns");
        // The dialog receives only the key "patterns" in its arguments, so a brief with that id is
        // cached in the application first.
        PaintingTaskManager.PaintingTaskStore.cacheTaskBrief(home.getApplication(), theme);
        LibraryToModuleThemeDialog guide = new LibraryToModuleThemeDialog();
        Bundle args = new Bundle();
        args.putString("extra_theme_key", "patterns");
        guide.setArguments(args);
        guide.show(home.getSupportFragmentManager(), "guide");
        // `show` only commits a transaction; idling runs it, so `tvExplore` exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        guide.tvExplore.performClick();
        // Returns and removes the next intent the shadow recorded; no activity is actually
        // launched.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ModuleEventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("patterns", next.getStringExtra("extra_module_theme_id"));
    }

    @Test
    public void moduleEventListsItsPartsAndOpensAPicture() throws InterruptedException {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An event module's item is a theme: its id is the theme key the screen asks for.
        PaintingTaskBrief theme = new PaintingTaskBrief();
        theme.setId("patterns");
        // A shown part's gift pulses without end: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        ModuleEventDetailActivity screen = Robolectric.buildActivity(ModuleEventDetailActivity.class,
                ModuleEventDetailActivity.IntentFactory.createIntent(home, theme, "events")).setup().get();
        // Polls until the adapter's group list is non-empty, up to 500 rounds of 100 ms of virtual
        // time each.
        for (int i = 0; i < 500 && screen.eventGroupListAdapter.groupList.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the list out
        List<String> parts = new ArrayList<>();
        for (Group group : screen.eventGroupListAdapter.groupList) {
            List<String> ids = new ArrayList<>();
            group.getColoringList().forEach(brief -> ids.add(brief.getId()));
            // Each part is rendered as its name followed by `List.toString` of its ids, for
            // example "Squares [quads, window]".
            parts.add(group.getName() + " " + ids);
        }
        // The order of parts and the order of ids within each part are both asserted.
        assertEquals(List.of("Squares [quads, window]", "Lines [stripes]"), parts);

        // A tap on the first part's second picture: no unlock ad is due, so the painting screen opens.
        // Laid out here, not by idling: a shown part's gift pulses without end, which keeps the looper's frames going.
        RecyclerView list = screen.taskRecyclerView;
        // The list is re-measured at its own current size, so it keeps its dimensions while row 1
        // is bound after the scroll.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), list.getHeight());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_task_2).performClick();
        Intent painting = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        // "window" is the second id in "Squares [quads, window]", which matches a tap on the
        // part's second cell.
        assertEquals("window", painting.getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }

    @Test
    public void moduleDailyRewardIsGrantedOnceThoughTheScreenIsRecreated() {
        // The controller is kept rather than the activity alone, so the test can call `recreate`
        // later.
        org.robolectric.android.controller.ActivityController<FragmentActivity> host =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        // The count starts at 5, so a single 10-diamond grant gives 15 and a second grant would
        // give 25.
        com.ixvonix.lib.PreferenceUtils.putInt(5, "prefDiamondCount");
        // The module tab's daily reward, shown as its refresh shows it: 10 diamonds.
        DailyRewardDialog reward = new DailyRewardDialog();
        reward.setCancelable(false);
        reward.show(host.get().getSupportFragmentManager(), "module_daily_reward_dialog");
        // Runs the show transaction synchronously, so the grant has happened before the first
        // read.
        host.get().getSupportFragmentManager().executePendingTransactions();
        assertEquals(15, com.ixvonix.lib.PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
        // A rotation while it is up brings the dialog back, not another reward.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.get().getSupportFragmentManager().findFragmentByTag("module_daily_reward_dialog") != null);
        assertEquals(15, com.ixvonix.lib.PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
    }

    @Test
    public void moduleTabOpensAnEventModulesTheme() throws Exception {
        TestContentServer.url();
        Intent intent = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        // Asks the home screen to open on the module tab's index in the tab list. `indexOf` gives
        // -1 if that tab is absent.
        intent.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_MODULE));
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class, intent).setup().get();
        ModuleListFragment tab = null;
        // The row is `m + 1` because of the header, so an event module at index 2 sits in row 3.
        // If several event modules match, the last one wins.
        int position = -1; // the served event module's row (row 0 is the header)
        for (int i = 0; i < 250 && position < 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // The tab is looked up again on each round by its enum name, since the fragment may
            // not exist yet during early rounds.
            tab = (ModuleListFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MODULE.name());
            for (int m = 0; tab != null && m < tab.moduleListAdapter.getModules().size(); m++) {
                if (tab.moduleListAdapter.getModules().get(m).isEventContent()) position = m + 1;
            }
        }
        RecyclerView list = tab.rvModuleList;
        // Scrolling and then laying out by hand binds the row's holder, which the lookup below
        // depends on.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), list.getHeight());
        // A tap on the event module's item, the theme 'patterns': no interstitial fills, so its screen opens.
        RecyclerView items = ((ModuleAdapter.ModuleViewHolder) list.findViewHolderForAdapterPosition(position)).getRecyclerView();
        // Child 0 of the module's inner row is its first item, the theme "patterns";
        // `vp_container` is the view that takes the tap.
        items.getChildAt(0).findViewById(R.id.vp_container).performClick();
        Intent event = shadowOf(home).getNextStartedActivity();
        assertEquals(ModuleEventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("patterns", event.getStringExtra("extra_module_theme_id"));
        assertEquals("Patterns", event.getStringExtra("extra_module_title"));
        // "More" on the event module opens the theme screen, which lists the module's themes.
        ModuleAdapter.ModuleViewHolder row = (ModuleAdapter.ModuleViewHolder) list.findViewHolderForAdapterPosition(position);
        assertEquals(View.VISIBLE, row.getMoreView().getVisibility());
        row.getMoreView().performClick();
        // The shadow only records the intent, so the theme screen is built explicitly from it.
        ModuleThemeActivity themes = Robolectric.buildActivity(ModuleThemeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The size counts header entries too, which have empty ids and are filtered out below.
        for (int i = 0; i < 500 && themes.moduleThemeListAdapter.briefs.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<String> ids = new ArrayList<>();
        // `briefs` is iterated as Object, so each entry is cast to `PaintingTaskBrief` before its
        // id is read.
        for (Object brief : themes.moduleThemeListAdapter.briefs) {
            if (!((PaintingTaskBrief) brief).getId().isEmpty()) ids.add(((PaintingTaskBrief) brief).getId()); // an empty id heads a month
        }
        assertEquals(List.of("patterns", "figures"), ids);
    }

    @Test
    public void moreAtTheEndOfAModulesItemsOpensTheModulesList() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaintingTaskBrief window = new PaintingTaskBrief();
        window.setId("window");
        PaintingTaskBrief quads = new PaintingTaskBrief();
        quads.setId("quads");
        Module module = new Module("featured", "Featured", Module.MODULE_TYPE_SQUARE, null, List.of(window, quads));
        List<String> told = new ArrayList<>();
        // The module is attached to a real RecyclerView, so the "more" item is bound the way the
        // module tab binds it.
        ModuleAdapter modules = new ModuleAdapter(home);
        modules.setListener(new ModuleAdapter.ModuleListener() {
            @Override public void onTitleClick(Module m) {}
            @Override public void onMoreClick(Module m) { told.add("more " + m.getId()); }
            @Override public void onTaskClick(PaintingTaskBrief task, Module m) {}
            @Override public void onRefresh() {}
            @Override public void onRetry() {}
            @Override public void onDiamondAdd() { told.add("diamond"); }
        });
        modules.setModules(List.of(module));
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(modules);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // After this layout, row 1 holds the module and row 0 is not the module.
        list.layout(0, 0, 1080, 1920);
        // The module's two pictures are followed by the "more" item; a tap on it asks for the module's list.
        RecyclerView items = ((ModuleAdapter.ModuleViewHolder) list.findViewHolderForAdapterPosition(1)).getRecyclerView();
        // Position 2 is the "more" item that follows the two pictures. The inner row is scrolled
        // to it, then laid out at 1080 wide and its current height, in place.
        items.scrollToPosition(2);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(items.getHeight(), View.MeasureSpec.EXACTLY));
        items.layout(items.getLeft(), items.getTop(), items.getLeft() + 1080, items.getBottom());
        items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_more).performClick();
        // Exact equality also shows that the tap did not trigger `onDiamondAdd` and produced only
        // one callback.
        assertEquals(List.of("more featured"), told);
    }
}
