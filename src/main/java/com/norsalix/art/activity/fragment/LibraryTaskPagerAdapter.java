/*
 * Feeds a view pager with one PaintingTaskListFragment per LibraryTaskData in tasks, and a null
 * list counts as zero pages. getItem builds each page's arguments from its task, the deep-link key
 * and the parent fragment's arguments. It caches the fragment under the task key, and destroyItem
 * evicts that entry again. Listeners are reached through small lambdas that read the adapter's
 * fields when they run, so they can be set or replaced after pages exist. getItemPosition returns
 * POSITION_NONE, so a data change rebuilds the pages.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.BooleanConstants;
import kotlin.collections.CollectionsKt;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

public final class LibraryTaskPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Maps task key to page fragment. getItem adds to it and destroyItem removes from it; tasks
     * whose key is null are never cached.
     */
    @NotNull
    public final LinkedHashMap<String, Fragment> fragmentCache;
    @Nullable
    public final Fragment parentFragment;
    /**
     * Replaced by the caller; the pager sees a new list only after notifyDataSetChanged.
     */
    @Nullable
    public List<LibraryTaskData> tasks;
    /**
     * Put into a new page's arguments only when BooleanConstants.enableDeepLink is true and this
     * is non-null.
     */
    @Nullable
    public String moveToTaskKey;
    @Nullable
    public Function0<Unit> finishListener;
    /**
     * Pages reach this through VisibilityLambda, which reads the field on each call, so a late
     * assignment still takes effect.
     */
    @Nullable
    public Function1<? super Boolean, Unit> visibilityListener;

    public LibraryTaskPagerAdapter(@NotNull final FragmentActivity activity, @Nullable final Fragment parentFragment, @NotNull final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.parentFragment = parentFragment;

        fragmentCache = new LinkedHashMap<>();
    }

    @Override
    @NotNull
    public final Fragment getItem(final int position) {
        final List<LibraryTaskData> tasks = this.tasks;
        // getOrNull gives null for an out-of-range position, which leads to an uncached page with
        // no task arguments.
        final LibraryTaskData libraryTaskData = tasks != null ? (LibraryTaskData)CollectionsKt.getOrNull(tasks, position) : null;
        final String key = libraryTaskData != null ? libraryTaskData.getKey() : null;
        // Reuse the fragment already created for this task key
        Fragment cacheFragment = fragmentCache.get(key);
        if (cacheFragment != null) {
            return cacheFragment;
        }
        // If the task at this position is missing, the fragment keeps whatever arguments
        // newInstance gives it, because setArguments below is skipped.
        final PaintingTaskListFragment newFragment = PaintingTaskListFragment.Companion.newInstance(position, "gallery");
        final List<LibraryTaskData> tasks1 = this.tasks;
        if (tasks1 != null) {
            final LibraryTaskData libraryTaskData2 = (LibraryTaskData)CollectionsKt.getOrNull(tasks1, position);
            if (libraryTaskData2 != null) {
                final Bundle arguments = new Bundle();
                // The task key is stored under both the list key and the category key.
                arguments.putString("task_list_key", libraryTaskData2.getKey());
                arguments.putString("task_category_key", libraryTaskData2.getKey());
                final int n = BooleanConstants.enableDeepLink ? 1 : 0;
                if (n != 0) {
                    final String moveToTaskKey = this.moveToTaskKey;
                    if (moveToTaskKey != null) {
                        arguments.putString("key_move_to_task_key", moveToTaskKey);
                    }
                }
                final Bundle arguments2 = this.parentFragment != null ? this.parentFragment.getArguments() : null;
                String s;
                // A missing "key_from" becomes "", and the length check below then skips copying
                // both "key_from" and "badge_info".
                if (arguments2 == null || (s = arguments2.getString("key_from")) == null) {
                    s = "";
                }
                if (s.length() > 0) {
                    arguments.putString("key_from", s);
                    final Bundle arguments3 = this.parentFragment != null ? this.parentFragment.getArguments() : null;
                    final Serializable serializable = null;
                    Serializable serializable2;
                    if (arguments3 != null) {
                        serializable2 = arguments3.getSerializable("badge_info");
                    }
                    else {
                        serializable2 = null;
                    }
                    Serializable serializable3 = serializable;
                    // Anything that is not a BadgeInfo, null included, is stored as a null
                    // "badge_info".
                    if (serializable2 instanceof BadgeInfo) {
                        serializable3 = serializable2;
                    }
                    arguments.putSerializable("badge_info", serializable3);
                }
                // setArguments replaces the fragment's argument bundle as a whole.
                newFragment.setArguments(arguments);
            }
        }
        // Forwards each visibility change to the adapter's current visibilityListener and does
        // nothing while that is null.
        final class VisibilityLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(final Object o) {
                final boolean b = (Boolean) o;
                final Function1<? super Boolean, Unit> visibilityListener = LibraryTaskPagerAdapter.this.visibilityListener;
                if (visibilityListener != null) {
                    visibilityListener.invoke(b);
                }
                return Unit.INSTANCE;
            }

            public VisibilityLambda() {
                super(1);
            }
        }
        newFragment.visibilityListener = new VisibilityLambda();
        final class FinishLambda extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                final Function0<Unit> finishListener = LibraryTaskPagerAdapter.this.finishListener;
                if (finishListener != null) {
                    finishListener.invoke();
                }
                return Unit.INSTANCE;
            }

            public FinishLambda() {
                super(0);
            }
        }
        new FinishLambda();
        // Without a key the fragment is returned uncached, so the next getItem for this position
        // builds a new one.
        if (key != null) {
            final LinkedHashMap<String, Fragment> fragmentCache = this.fragmentCache;
            fragmentCache.put(key, newFragment);
        }
        return newFragment;
    }

    /**
     * Matches by getId, not by the cache's getKey. It returns the first index or -1 when there is
     * no match or tasks is null; ids [a, b, c] with "b" give 1.
     */
    public final int indexOfTask(@NotNull final String anObject) {
        final Iterable<LibraryTaskData> tasks = this.tasks;
        if (tasks != null) {
            int n2 = 0;
            for (final LibraryTaskData obj : tasks) {
                final int n3 = n2 + 1;
                // The counter turns negative only after passing Integer.MAX_VALUE, and in that
                // case it throws instead of returning a wrong index.
                if (n2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (Intrinsics.areEqual(obj.getId(), anObject)) {
                    return n2;
                }
                n2 = n3;
            }
        }
        return -1;
    }

    @Override
    public final void destroyItem(@NotNull final ViewGroup viewGroup, final int n, @NotNull final Object o) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(o, "object");
        final List<LibraryTaskData> tasks = this.tasks;
        String key;
        // The key is read from the current list, so the cache entry removed belongs to whichever
        // task now sits at position n.
        if (tasks != null) {
            final LibraryTaskData libraryTaskData = (LibraryTaskData)CollectionsKt.getOrNull(tasks, n);
            if (libraryTaskData != null) {
                key = libraryTaskData.getKey();
            }
            else {
                key = null;
            }
        }
        else {
            key = null;
        }
        final LinkedHashMap<String, Fragment> fragmentCache = this.fragmentCache;
        // Only a type check on the map; the removal below does the work.
        TypeIntrinsics.asMutableMap(fragmentCache);
        fragmentCache.remove(key);
        super.destroyItem(viewGroup, n, o);
    }

    @Override
    public final int getCount() {
        final List<LibraryTaskData> tasks = this.tasks;
        // A null task list gives zero pages.
        int size;
        if (tasks != null) {
            size = tasks.size();
        }
        else {
            size = 0;
        }
        return size;
    }

    @Override
    @NotNull
    public final CharSequence getPageTitle(final int n) {
        // An in-range position returns the task's name for the default locale's language code. An
        // out-of-range one falls back to the first task, so n=5 with three tasks returns task 0's
        // name, and an empty or null list gives "".
        if (n >= 0 && n < this.getCount()) {
            final List<LibraryTaskData> tasks = this.tasks;
            if (tasks != null) {
                final LibraryTaskData libraryTaskData = (LibraryTaskData)CollectionsKt.getOrNull(tasks, n);
                if (libraryTaskData != null) {
                    final String language = Locale.getDefault().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
                    return libraryTaskData.getLocalizedName(language);
                }
            }
            return "";
        }
        final List<LibraryTaskData> tasks2 = this.tasks;
        if (tasks2 != null) {
            final LibraryTaskData libraryTaskData2 = (LibraryTaskData)CollectionsKt.getOrNull(tasks2, 0);
            if (libraryTaskData2 != null) {
                final String language2 = Locale.getDefault().getLanguage();
                Intrinsics.checkNotNullExpressionValue(language2, "getDefault().language");
                return libraryTaskData2.getLocalizedName(language2);
            }
        }
        return "";
    }

    @Override
    public final int getItemPosition(@NotNull final Object o) {
        Intrinsics.checkNotNullParameter(o, "object");
        // -2 is POSITION_NONE, so after notifyDataSetChanged the pager destroys every page and
        // asks getItem again.
        return -2;
    }

    @Override
    public final void restoreState(@Nullable final Parcelable parcelable, @Nullable final ClassLoader classLoader) {
        // A restore that throws is printed and not rethrown, so the host does not crash on bad
        // saved state.
        try {
            super.restoreState(parcelable, classLoader);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
