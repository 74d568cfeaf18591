package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.paging.PagedList;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The pictures behind the library's daily-badge banner: the daily module list, loaded on first
 * use. The banner shows today's picture of it (BannerTaskUpdater).
 */
public final class StateHolder extends ViewModel {
    /**
     * Built on first access, so the daily list is only requested once something reads it.
     */
    @NotNull
    public final Lazy<MutableLiveData> statusLiveData = LazyKt.lazy(
            () -> PaintingTaskManager.PaintingTaskStore.getModuleLiveData(0, BannerThemes.Companion.getTaskKey()));

    /** Keys of the daily badges whose pictures are all finished, in prefs. */
    public static final String UNLOCKED_BADGES = "prefDailyBadgeUnlockIdSet";

    /** True once the badge with this key was unlocked by finishing its pictures. */
    public final boolean isBadgeAvailable(@NotNull String badgeKey) {
        return PreferenceUtils.getStringSet(UNLOCKED_BADGES).contains(badgeKey);
    }

    /**
     * Unlocks the badge when every picture tagged with its key in the loaded daily list is done;
     * true only the first time, when the badge becomes available.
     */
    public final boolean unlockBadge(@NotNull String badgeKey) {
        // The LiveData may hold no resource yet; that gives a null list and false below.
        Resource resource = (Resource) statusLiveData.getValue().getValue();
        PagedList<PaintingTaskBrief> list = resource != null ? (PagedList<PaintingTaskBrief>) resource.data : null;
        // A missing list or an already unlocked badge both give false, so true is reported only
        // once per badge.
        if (list == null || isBadgeAvailable(badgeKey)) {
            return false;
        }
        boolean any = false;
        // The snapshot holds only the loaded items, with null for placeholders that are not loaded
        // yet.
        for (PaintingTaskBrief brief : list.snapshot()) {
            // The badge's own brief is skipped; only pictures referring to the key count, and one
            // unfinished picture stops the unlock.
            if (brief != null && !brief.isDailyBadgeTask() && badgeKey.equals(brief.getReferenceBadgeKey())) {
                if (brief.getExecuteStatus() != ExecuteStatus.Done) {
                    return false;
                }
                any = true;
            }
        }
        // When no brief refers to the key, nothing is stored and false is returned.
        if (any) {
            // The set is read again and written back with the key added.
            HashSet set = PreferenceUtils.getStringSet(UNLOCKED_BADGES);
            set.add(badgeKey);
            PreferenceUtils.putStringSet(UNLOCKED_BADGES, set);
        }
        return any;
    }
}
