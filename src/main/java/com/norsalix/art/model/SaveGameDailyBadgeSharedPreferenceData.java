/*
 * Holds the received flag of each daily badge for the save game; locally, each badge's flag is
 * stored as its own boolean preference. The companion's loadLocalData reads the six fixed badge
 * names into a list. getLocalData wraps that list, mergeLocalData with ignoreExisting replaces the
 * held list with it, and applyToLocal writes the held list back under the same key prefix.
 * LoganSquare fills and reads the list through the setter and getter.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.PreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonObject
public final class SaveGameDailyBadgeSharedPreferenceData extends SaveGameBaseData {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @JsonField(name = "sp_daily_badge_status")
    @NotNull private List<DailyBadgeStatusInfo> dailyBadgeStatusList;

    public SaveGameDailyBadgeSharedPreferenceData(@NotNull List<DailyBadgeStatusInfo> dailyBadgeStatusList) {
        this.dailyBadgeStatusList = dailyBadgeStatusList;
    }

    @Override
    public void applyToLocal(@NotNull Context context) {
        // Each entry is written under its badge's own key, the one loadLocalData reads back.
        Iterator<DailyBadgeStatusInfo> iterator = this.dailyBadgeStatusList.iterator();
        while (iterator.hasNext()) {
            DailyBadgeStatusInfo status = iterator.next();
            // Entries whose name is not among loadLocalData's six are still written, under keys
            // that nothing here reads back.
            PreferenceUtils.putBoolean("prefDailyAchieveBadgeStatus_" + status.getBadgeName(), status.getReceived());
        }

    }

    @NotNull
    public final List<DailyBadgeStatusInfo> getDailyBadgeStatusList() {
        return this.dailyBadgeStatusList;
    }

    @Override
    public void mergeLocalData(@NotNull Context context, boolean ignoreExisting, boolean coinsMax) {
        // Without ignoreExisting the list stays exactly as parsed and stored flags are not
        // consulted; coinsMax has no effect in this section.
        if (ignoreExisting) {
            this.dailyBadgeStatusList = Companion.loadLocalData();
        }

    }

    public final void setDailyBadgeStatusList(@NotNull List<DailyBadgeStatusInfo> dailyBadgeStatusList) {
        this.dailyBadgeStatusList = dailyBadgeStatusList;
    }

    /**
     * Bit 1 of mask substitutes a new empty ArrayList for list. The no-argument constructor passes
     * mask 1, so a parsed instance starts with an empty list.
     */
    public SaveGameDailyBadgeSharedPreferenceData(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public SaveGameDailyBadgeSharedPreferenceData() {
        this(null, 1, null);
    }

    public static final class Companion {

        @WorkerThread
        public final void clearLocalData(@NotNull Context context) {

        }

        @WorkerThread
        @NotNull
        public final SaveGameDailyBadgeSharedPreferenceData getLocalData(@NotNull Context context) {
            return new SaveGameDailyBadgeSharedPreferenceData(loadLocalData());
        }

        @NotNull
        public final List<DailyBadgeStatusInfo> loadLocalData() {
            // The badge set is fixed here, so a stored flag under any other name is never read.
            Iterable badgeNames = (Iterable) CollectionsKt.listOf(new String[]{"Betty Beginner", "Betty Enthusiast", "Retro Aficionado", "Vintage Virtuoso", "Golden Age Guru", "Betty Legend"});
            ArrayList<DailyBadgeStatusInfo> statusList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(badgeNames, 10));
            for (String badgeName : (Iterable<String>) badgeNames) {
                // A badge with no stored flag counts as not received, so a fresh install yields
                // six entries, all false.
                statusList.add(new DailyBadgeStatusInfo(badgeName, PreferenceUtils.getBoolean("prefDailyAchieveBadgeStatus_" + badgeName, false)));
            }
            return statusList;
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
