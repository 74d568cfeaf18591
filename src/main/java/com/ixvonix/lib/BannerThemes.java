package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The daily tab's view model: the daily pictures are the module list cached under the daily module
 * key (PaintingTaskManager.moduleCaches), one picture a day keyed by its "yyyy-MM-dd" date. The
 * dates whose daily reward was handed out are kept in the preferences.
 */
public final class BannerThemes extends ViewModel {
    @NotNull
    public static final Companion Companion = new Companion();

    /** Module key of the daily pictures on the content server. */
    @NotNull
    public static final String DAILY_MODULE_KEY = "daily";

    /** Preference holding the dates whose daily reward was handed out. */
    @NotNull
    public static final String PREF_REWARDED_DATES = "prefDailyRewardedDates";

    /** The daily pictures; the module cache is created and loaded on first use. */
    @NotNull
    public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getDailyLiveData() {
        // All three getters come through here, so they share the daily key's module cache.
        return PaintingTaskManager.PaintingTaskStore.getModuleLiveData(0, Companion.getTaskKey());
    }

    /** Same as getDailyLiveData(): the daily pictures the calendar's pending date waits for. */
    @NotNull
    public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getThemes() {
        return getDailyLiveData();
    }

    /** Same as getDailyLiveData(), for the library banner (StatusObserver). */
    @NotNull
    public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getLiveData() {
        return getDailyLiveData();
    }

    /** The dates whose daily reward was handed out, in no particular order. */
    @NotNull
    public static List<String> getRewardedDates(@NotNull Context context) {
        // Copied into a new list, so callers can change it without touching the stored set.
        return new ArrayList<>((Set<String>) PreferenceUtils.getStringSet(context, PREF_REWARDED_DATES));
    }

    public static void addRewardedDate(@NotNull Context context, @NotNull String date) {
        // Copied before adding so the set read back from the preferences is never changed in
        // place.
        Set<String> dates = new HashSet<>((Set<String>) PreferenceUtils.getStringSet(context, PREF_REWARDED_DATES));
        // Written only for a new date; a repeated date leaves the preference as it was.
        if (dates.add(date)) {
            PreferenceUtils.putStringSet(context, PREF_REWARDED_DATES, dates);
        }
    }

    /**
     * Today's picture of a loaded daily list (its date is today's "yyyy-MM-dd"); without one, the
     * first picture. Null only for an empty list.
     */
    @Nullable
    public static PaintingTaskBrief findTodayTask(@NotNull List<PaintingTaskBrief> tasks) {
        // Locale.US keeps the digits ASCII whatever the device locale; the day is the device's
        // local day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        for (PaintingTaskBrief task : tasks) {
            // Null entries are skipped, since a PagedList can hold null placeholders.
            if (task != null && today.equals(task.getDate())) {
                return task;
            }
        }
        // No entry has today's date: falls back to the first one, which can itself be a null
        // placeholder.
        return tasks.isEmpty() ? null : tasks.get(0);
    }

    public static final class Companion {
        /** The key the daily list is loaded and reported under. */
        @NotNull
        public String getTaskKey() {
            return DAILY_MODULE_KEY;
        }
    }
}
