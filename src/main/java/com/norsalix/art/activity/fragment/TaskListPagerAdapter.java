/*
 * Pager adapter for the local task-list tabs. A static block fixes the tab list once at class load
 * from feature flags. Each entry pairs a page number with a title string resource: 0 in progress,
 * 1 achieved, 2 collection, 3 upload. getItem builds a page's fragment by page number and caches
 * it by pager position until destroyItem removes it. The scroll listener is copied into pages when
 * they are created. Collect-toggle events from the in-progress, achieved and collection pages are
 * forwarded to collectChangeListener, which is read when each event fires.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvonix.lib.BooleanConstants;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.FeatureFlags;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskListPagerAdapter extends FragmentStatePagerAdapter {

    @Nullable
    public LocalTaskListFragment.ScrollCallback taskListListener;

    @Nullable
    public Function1<? super Boolean, Unit> collectChangeListener;

    @NotNull
    public final Context context;

    /**
     * Keys are boxed pager positions. getItem adds entries and destroyItem removes them.
     */
    @NotNull
    public LinkedHashMap fragmentCache;

    /**
     * Fixed at class load, so flag changes made later in the process do not change the tabs.
     */
    @NotNull
    public static final List<Pair<Integer, Integer>> pageInfos;

    static {

        List localList;
        // For example, with hasNoAchievedTab false, neither hide flag set, hasUploadTab false and
        // enableCollect true, the tabs are pages 0, 1 and 2.
        if (FeatureFlags.hasNoAchievedTab()) {
            Boolean enableCollect = BooleanConstants.enableCollect;
            // A null enableCollect throws here, which makes class initialization fail.
            Intrinsics.checkNotNullExpressionValue(enableCollect, "enableCollect");
            if (enableCollect.booleanValue()) {
                localList = CollectionsKt.listOf(new Pair[]{
                        new Pair(0, R.string.tab_local_task_list_in_progress),
                        new Pair(2, R.string.tab_local_task_list_collection)
                });
            } else {
                localList = CollectionsKt.listOf(
                        new Pair(0, R.string.tab_local_task_list_in_progress));
            }
        } else if (!FeatureFlags.hidesCollectionTab() && !FeatureFlags.hidesExtraTabs()) {
            if (FeatureFlags.hasUploadTab()) {
                localList = CollectionsKt.listOf(new Pair[]{
                        new Pair(0, R.string.tab_local_task_list_in_progress),
                        new Pair(1, R.string.tab_local_task_list_achieved),
                        new Pair(2, R.string.tab_local_task_list_collection),
                        new Pair(3, R.string.tab_local_task_list_upload)
                });
            } else {
                Boolean enableCollect = BooleanConstants.enableCollect;
                Intrinsics.checkNotNullExpressionValue(enableCollect, "enableCollect");
                if (enableCollect.booleanValue()) {
                    localList = CollectionsKt.listOf(new Pair[]{
                            new Pair(
                                    0,
                                    R.string.tab_local_task_list_in_progress),
                            new Pair(
                                    1,
                                    R.string.tab_local_task_list_achieved),
                            new Pair(
                                    2,
                                    R.string.tab_local_task_list_collection)
                    });
                } else {
                    localList = CollectionsKt.listOf(new Pair[]{
                            new Pair(
                                    0,
                                    R.string.tab_local_task_list_in_progress),
                            new Pair(
                                    1,
                                    R.string.tab_local_task_list_achieved)
                    });
                }
            }
        } else {
            // If either hide flag is set, only the in-progress and achieved tabs remain.
            localList = CollectionsKt.listOf(new Pair[]{
                    (Pair) new Pair(0, R.string.tab_local_task_list_in_progress),
                    (Pair) new Pair(1, R.string.tab_local_task_list_achieved)
            });
        }
        pageInfos = localList;
    }

    @NotNull @Override public final Fragment getItem(int position) {
        Integer originPosition = position;
        // FragmentStatePagerAdapter can ask for a position again after destroying it. On a cache
        // miss, a new fragment is built.
        Fragment page = (Fragment) fragmentCache.get(originPosition);
        if (page != null) {
            return page;
        }

        Pair info;
        // An out-of-range position falls back to the first entry instead of throwing. For example,
        // position 5 with three tabs builds the page for entry 0.
        if (position >= 0 && position < pageInfos.size()) {
            info = pageInfos.get(position);
        } else {
            info = pageInfos.get(0);
        }

        Number number;
        // The switch uses the page number in info.getFirst(), not the pager position, so each tab
        // gets the fragment for its page whichever entries the list holds.
        switch (((Number) info.getFirst()).intValue()) {
            case 0:
            case 1:
             {
                String customizedTAG = LocalTaskListFragment.Companion.getTAG();
                number = (Number) info.getFirst();
                LocalTaskListFragment localTaskListFragment = new LocalTaskListFragment();
                page = localTaskListFragment;
                Bundle bundle = new Bundle();
                // The page number tells the shared LocalTaskListFragment class whether it is the
                // in-progress tab or the achieved tab.
                bundle.putInt("extra_page_number", number.intValue());
                page.setArguments(bundle);
                localTaskListFragment.scrollCallback = taskListListener;
                localTaskListFragment
                        .resultCallback = new InProgressToggleListener();
                break;
            }
            case 2: {
                    String customizedTAG = PaintingTaskListFragment.TAG;
                    PaintingTaskListFragment paintingTaskListFragment =
                        PaintingTaskListFragment.Companion.newInstance(-1, "collect");
                    page = paintingTaskListFragment;
                    paintingTaskListFragment.scrollCallback = taskListListener;
                    paintingTaskListFragment.resultCallback = new CollectToggleListener();
                break;
            }
            case 3:
            {
                String customizedTAG = PaintingTaskListFragment.TAG;
                PaintingTaskListFragment paintingTaskListFragment =
                        PaintingTaskListFragment.Companion.newInstance(-1, "ugc upload");
                page = paintingTaskListFragment;
                paintingTaskListFragment.scrollCallback = taskListListener;
                // The upload page gets no resultCallback, so its toggles never reach
                // collectChangeListener.
                break;
            }
            // Reached only for a page number outside 0 to 3, which none of the lists above
            // contain. It builds a local page with no result callback.
            default: {
                String customizedTAG = LocalTaskListFragment.Companion.getTAG();
                number = (Number) info.getFirst();
                LocalTaskListFragment localTaskListFragment = new LocalTaskListFragment();
                page = localTaskListFragment;
                Bundle bundle = new Bundle();
                bundle.putInt("extra_page_number", number.intValue());
                page.setArguments(bundle);
                localTaskListFragment.scrollCallback = taskListListener;
            }
        }
        // Cached under the pager position, not the page number, so it lines up with destroyItem's
        // position.
        fragmentCache.put(originPosition, page);
        return page;
    }

    @Override public final void destroyItem(@NotNull ViewGroup container, int position,
            @NotNull Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The int is autoboxed to an Integer, matching the keys getItem stores. Removing it first
        // makes a later getItem build a fresh page.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public final int getCount() {
        // Between one and four tabs, depending on the list chosen at class load.
        return pageInfos.size();
    }

    @NotNull @Override public final CharSequence getPageTitle(int position) {
        Pair info;
        // Uses the same out-of-range fallback to the first entry as getItem, so titles and pages
        // stay matched.
        if (position >= 0 && position < pageInfos.size()) {
            info = pageInfos.get(position);
        } else {
            info = pageInfos.get(0);
        }
        Number number = (Number) info.getSecond();
        // The second component of each entry is the string resource id of the tab title.
        String pageTitle = context.getString(number.intValue());
        Intrinsics.checkNotNullExpressionValue(pageTitle, "context.getString(pageInfo.second)");
        return pageTitle;
    }

    public TaskListPagerAdapter(@NotNull FragmentActivity context, @NotNull FragmentManager fragmentManager) {
        super(fragmentManager);
        // The context is used only to resolve tab titles.
        this.context = context;
        this.fragmentCache = new LinkedHashMap();
    }

    /**
     * Attached to the in-progress and achieved pages. It passes their boolean result straight to
     * collectChangeListener.
     */
    final class InProgressToggleListener extends Lambda implements Function1 {

        InProgressToggleListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            boolean isCollectMode = ((Boolean) p1).booleanValue();
            Function1 listener = collectChangeListener;
            if (listener != null) {
                listener.invoke(Boolean.valueOf(isCollectMode));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Attached to the collection page, with the same forwarding as InProgressToggleListener.
     */
    final class CollectToggleListener extends Lambda implements Function1 {

        CollectToggleListener() {
            super(1);
        }

        @Override public final Object invoke(Object p1) {
            boolean isCollectMode = ((Boolean) p1).booleanValue();
            Function1 listener = collectChangeListener;
            if (listener != null) {
                listener.invoke(Boolean.valueOf(isCollectMode));
            }
            return Unit.INSTANCE;
        }
    }

}
