/*
 * Builds the fragment's tab strip in a single main-thread idle pass and then unregisters itself by
 * returning false. Control moves from container visibility, through listener registration and
 * clearing old tabs, to installing or refreshing the pager adapter. It then adds one custom tab
 * per adapter page, calls updateTabs(true) and shades the selected and unselected tabs
 * differently. It ends by posting a follow-up runnable on the tab layout. It reads and writes the
 * fragment's tab layout, pager, adapter and container fields, and each of these must already be
 * assigned or the pass throws.
 */
package com.ixvonix.lib;

import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsalix.art.activity.fragment.LibraryTaskPagerAdapter;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Holds the fragment whose views it configures; it is used as an idle handler, so it must run on
 * the thread owning those views.
 */
public final class TabSetupIdleHandler implements MessageQueue.IdleHandler {
    public final PaintingTaskListContainerFragment fragment;

    @Override
    public final boolean queueIdle() {
        PaintingTaskListContainerFragment paintingTaskListContainerFragment = fragment;
        String str = PaintingTaskListContainerFragment.TAG;
        Intrinsics.checkNotNullParameter(paintingTaskListContainerFragment, "this$0");
        // A null activity means the fragment is not attached; the whole pass is skipped and the
        // handler still returns false.
        FragmentActivity activity = paintingTaskListContainerFragment.getActivity();
        if (activity != null) {
            List list = paintingTaskListContainerFragment.taskDataList;
            int i = 0;
            // A null task list counts as zero tasks. One task with the tab flag off hides the
            // container (8 is GONE); two tasks, or the flag on, show it (0 is VISIBLE).
            if ((list != null ? list.size() : 0) <= 1 && !NetworkUtils.isTabLayoutEnabled()) {
                View view = paintingTaskListContainerFragment.tabContainer;
                if (view != null) {
                    view.setVisibility(8);
                } else {
                    // Mirrors Kotlin lateinit semantics: reading an unassigned view field throws
                    // instead of silently skipping setup.
                    Intrinsics.throwUninitializedPropertyAccessException("tabContainer");
                    throw null;
                }
            } else {
                View view = paintingTaskListContainerFragment.tabContainer;
                if (view != null) {
                    view.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tabContainer");
                    throw null;
                }
            }
            TabLayout tabLayout = paintingTaskListContainerFragment.tabLayout;
            if (tabLayout != null) {
                // The selection listener is registered before tabs are rebuilt, so it is in place
                // when selection changes during the rebuild below.
                TabLayout.OnTabSelectedListener onTabSelectedListener = paintingTaskListContainerFragment.onTabSelectedListener.getValue();
                tabLayout.addOnTabSelectedListener(onTabSelectedListener);
                TabLayout tabLayout2 = paintingTaskListContainerFragment.tabLayout;
                if (tabLayout2 != null) {
                    // Tabs are cleared first so the rebuilt strip matches the current page count
                    // instead of adding to tabs from an earlier pass.
                    tabLayout2.removeAllTabs();
                    ViewPager viewPager = paintingTaskListContainerFragment.pager;
                    if (viewPager != null) {
                        // The first pass installs the adapter; later passes only notify it so the
                        // pager picks up the changed page count and titles.
                        if (viewPager.getAdapter() == null) {
                            ViewPager viewPager2 = paintingTaskListContainerFragment.pager;
                            if (viewPager2 != null) {
                                LibraryTaskPagerAdapter libraryTaskPagerAdapter = paintingTaskListContainerFragment.pagerAdapter;
                                if (libraryTaskPagerAdapter != null) {
                                    viewPager2.setAdapter(libraryTaskPagerAdapter);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pager");
                                throw null;
                            }
                        } else {
                            PagerAdapter pagerAdapter = paintingTaskListContainerFragment.pagerAdapter;
                            if (pagerAdapter != null) {
                                pagerAdapter.notifyDataSetChanged();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                                throw null;
                            }
                        }
                        ViewPager viewPager3 = paintingTaskListContainerFragment.pager;
                        if (viewPager3 != null) {
                            PagerAdapter adapter = viewPager3.getAdapter();
                            // With no adapter the count is 0 and no tabs are added.
                            int count = adapter != null ? adapter.getCount() : 0;
                            while (i < count) {
                                boolean useDefaultLayout = false;
                                // The default indicator layout is preset; the branches below may
                                // replace it per page.
                                int identifier = R.layout.view_tab_indicator;
                                // Pick the indicator layout for this page from its task key, falling back to the default one
                                if (NetworkUtils.isIndicatorEnabled()) {
                                    LibraryTaskPagerAdapter libraryTaskPagerAdapter2 = paintingTaskListContainerFragment.pagerAdapter;
                                    if (libraryTaskPagerAdapter2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                                        throw null;
                                    }
                                    List<LibraryTaskData> dataList;
                                    LibraryTaskData data;
                                    String key;
                                    // The key is null when the index falls outside the adapter
                                    // count, the task list is null, or the list is shorter than
                                    // the count.
                                    if (i >= 0 && i < libraryTaskPagerAdapter2.getCount()
                                            && (dataList = libraryTaskPagerAdapter2.tasks) != null
                                            && (data = CollectionsKt.getOrNull(dataList, i)) != null) {
                                        key = data.getKey();
                                    } else {
                                        key = null;
                                    }
                                    if (Intrinsics.areEqual(key, "")) {
                                        // The layout is looked up by name in the app package at
                                        // runtime; getIdentifier returns 0 when no such layout
                                        // exists.
                                        identifier = paintingTaskListContainerFragment.getResources().getIdentifier("view_tab_indicator_theme", "layout", activity.getPackageName());
                                    } else if (Intrinsics.areEqual(key, "")) {
                                        identifier = paintingTaskListContainerFragment.getResources().getIdentifier("view_tab_indicator_independence", "layout", activity.getPackageName());
                                    } else if (Intrinsics.areEqual(key, "")) {
                                        identifier = paintingTaskListContainerFragment.getResources().getIdentifier("view_tab_indicator_nfl", "layout", activity.getPackageName());
                                    } else if (Intrinsics.areEqual(key, "")) {
                                        identifier = paintingTaskListContainerFragment.getResources().getIdentifier("view_tab_indicator_thanksgiving", "layout", activity.getPackageName());
                                    } else {
                                        identifier = paintingTaskListContainerFragment.getResources().getIdentifier("view_tab_indicator_black_history", "layout", activity.getPackageName());
                                    }
                                    // A failed name lookup falls back to the default indicator, so
                                    // inflate never gets a 0 resource id.
                                    if (identifier == 0) {
                                        identifier = R.layout.view_tab_indicator;
                                    }
                                } else {
                                    LibraryTaskPagerAdapter libraryTaskPagerAdapter3 = paintingTaskListContainerFragment.pagerAdapter;
                                    if (libraryTaskPagerAdapter3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                                        throw null;
                                    }
                                    List<LibraryTaskData> dataList2;
                                    LibraryTaskData data2;
                                    String key2;
                                    if (i >= 0 && i < libraryTaskPagerAdapter3.getCount()
                                            && (dataList2 = libraryTaskPagerAdapter3.tasks) != null
                                            && (data2 = CollectionsKt.getOrNull(dataList2, i)) != null) {
                                        key2 = data2.getKey();
                                    } else {
                                        key2 = null;
                                    }
                                    // Two fixed task keys map to dedicated compiled layouts; any
                                    // other key, including null, keeps the default layout.
                                    if (Intrinsics.areEqual(key2, "ra3KHGX2fm")) {
                                        identifier = R.layout.view_tab_indicator_push_gift;
                                    } else if (Intrinsics.areEqual(key2, "KmWcXonF4A")) {
                                        identifier = R.layout.halloween_view_tab_indicator;
                                    } else {
                                        useDefaultLayout = true;
                                    }

                                    if (useDefaultLayout) {
                                        identifier = R.layout.view_tab_indicator;
                                    }
                                }
                                TabLayout tabLayout3 = paintingTaskListContainerFragment.tabLayout;
                                if (tabLayout3 != null) {
                                    TabLayout.Tab tab = tabLayout3.newTab();
                                    // Inflating against tab.view with attachToRoot false applies
                                    // the parent's layout params while leaving attachment to
                                    // setCustomView.
                                    tab.setCustomView(LayoutInflater.from(tab.view.getContext()).inflate(identifier, tab.view, false));
                                    ViewPager viewPager4 = paintingTaskListContainerFragment.pager;
                                    if (viewPager4 != null) {
                                        PagerAdapter adapter2 = viewPager4.getAdapter();
                                        CharSequence pageTitle = adapter2 != null ? adapter2.getPageTitle(i) : null;
                                        // The page title becomes the content description only when
                                        // the title is non-empty and tab.getContentDescription() is empty.
                                        if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(pageTitle)) {
                                            tab.view.setContentDescription(pageTitle);
                                        }
                                        // The title may be null, for example when the pager has no
                                        // adapter.
                                        tab.setText(pageTitle);
                                        // The flag is read as a boxed Boolean; when true, the tab
                                        // view's default padding is cleared on all four sides.
                                        if (((Boolean) NetworkUtils.paddingEnabled.getValue()).booleanValue()) {
                                            tab.view.setPadding(0, 0, 0, 0);
                                        }
                                        TabLayout tabLayout4 = paintingTaskListContainerFragment.tabLayout;
                                        if (tabLayout4 != null) {
                                            // Tabs are added unselected, leaving the choice of
                                            // selected tab to updateTabs below.
                                            tabLayout4.addTab(tab, false);
                                            // The index advances only after a successful add; any
                                            // unassigned field above throws before this point.
                                            i++;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("pager");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                    throw null;
                                }
                            }
                            // Called after all tabs exist and before the shading loop, so the
                            // selected position read below is the one after this call.
                            paintingTaskListContainerFragment.updateTabs(true);
                            TabLayout tabLayout5 = paintingTaskListContainerFragment.tabLayout;
                            if (tabLayout5 != null) {
                                int tabCount = tabLayout5.getTabCount();
                                int i2 = 0;
                                // The loop stops at the first missing tab or missing custom view,
                                // leaving any later tabs unshaded.
                                while (i2 < tabCount) {
                                    TabLayout tabLayout6 = paintingTaskListContainerFragment.tabLayout;
                                    if (tabLayout6 != null) {
                                        TabLayout.Tab tab = tabLayout6.getTabAt(i2);
                                        if (tab != null) {
                                            TabLayout tabLayout7 = tab.parent;
                                            if (tabLayout7 != null) {
                                                // The selected position is read from the tab's own
                                                // parent layout, and the tab counts as selected when
                                                // it matches the tab's position.
                                                boolean selected = tabLayout7.getSelectedTabPosition() == tab.getPosition();
                                                if (selected) {
                                                    View view2 = tab.getCustomView();
                                                    if (view2 != null) {
                                                        // Only a GradientTextView under android.R.id.text1
                                                        // gets a shader; a plain TextView, or none, is left
                                                        // as it is.
                                                        TextView textView = (TextView) view2.findViewById(android.R.id.text1);
                                                        GradientTextView gradientTextView = textView instanceof GradientTextView ? (GradientTextView) textView : null;
                                                        if (gradientTextView != null) {
                                                            gradientTextView.applyBlackShader();
                                                        }
                                                        // The indicator is found by its resource name
                                                        // "indicator" rather than a compiled id, and it is
                                                        // shown on the selected tab.
                                                        View findViewByName = StringBuilders.findViewByName(activity, paintingTaskListContainerFragment.getResources(), "indicator", "id", view2);
                                                        if (findViewByName != null) {
                                                            findViewByName.setVisibility(0);
                                                        }
                                                    } else {
                                                        break;
                                                    }
                                                } else {
                                                    View view3 = tab.getCustomView();
                                                    if (view3 != null) {
                                                        TextView textView2 = (TextView) view3.findViewById(android.R.id.text1);
                                                        GradientTextView gradientTextView2 = textView2 instanceof GradientTextView ? (GradientTextView) textView2 : null;
                                                        if (gradientTextView2 != null) {
                                                            gradientTextView2.applyNormalShader();
                                                        }
                                                        View findViewByName2 = StringBuilders.findViewByName(activity, paintingTaskListContainerFragment.getResources(), "indicator", "id", view3);
                                                        if (findViewByName2 != null) {
                                                            // Unselected indicators use INVISIBLE (4), not GONE,
                                                            // so they still take up layout space and the tab
                                                            // sizes stay equal.
                                                            findViewByName2.setVisibility(4);
                                                        }
                                                    } else {
                                                        break;
                                                    }
                                                }
                                                i2++;
                                            } else {
                                                // A tab taken from the layout without a parent is
                                                // treated as an error and aborts the pass.
                                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                                            }
                                        } else {
                                            break;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                        throw null;
                                    }
                                }
                                TabLayout tabLayout8 = paintingTaskListContainerFragment.tabLayout;
                                if (tabLayout8 != null) {
                                    // Posting defers this step until after the tabs just added
                                    // have been handled by the view's message queue.
                                    tabLayout8.post(new DispatchRunnable2(paintingTaskListContainerFragment, 20));
                                    // Returning false removes the idle handler, so this setup runs
                                    // once per registration rather than on every idle moment.
                                    return false;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("pager");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("pager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
            throw null;
        }
        return false;
    }

    public TabSetupIdleHandler(PaintingTaskListContainerFragment paintingTaskListContainerFragment) {
        fragment = paintingTaskListContainerFragment;
    }
}
