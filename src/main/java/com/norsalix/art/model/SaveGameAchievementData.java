/*
 * Save-game section carrying the achievement rows that are moved between the local achievement
 * table and a serialized save. getLocalData snapshots the table into a new instance.
 * mergeLocalData folds the table rows into the held list by achievementId, combining date lists
 * and keeping the higher collect level. applyToLocal then inserts the held list back inside one
 * database transaction.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.AchievementDao;
import com.ixvonix.lib.AchievementInfoDao;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.AchievementInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@JsonObject
public final class SaveGameAchievementData extends SaveGameBaseData {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * A null list means the section carried no data; applyToLocal treats null and empty alike and
     * writes nothing.
     */
    @JsonField(name = {"achievements"})
    @Nullable
    private ArrayList<AchievementInfo> achievements;

    /**
     * Mask bit 1 replaces the list with null; the no-arg constructor passes 1 to get exactly that.
     */
    public SaveGameAchievementData(ArrayList list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    /**
     * {@link SaveGameBaseData}
     */
    @Override // com.norsalix.art.model.SaveGameBaseData
    @WorkerThread
    public void applyToLocal(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<AchievementInfo> arrayList = this.achievements;
        if (arrayList != null && (!arrayList.isEmpty())) {
            // Cast to the concrete DAO so the transaction and insert adapter can be driven
            // directly.
            AchievementInfoDao achievementDao = (AchievementInfoDao) PaintingDaoProvider.Companion.getInstance().getAchievementDao();
            achievementDao.database.assertNotSuspendingTransaction();
            achievementDao.database.beginTransaction();
            try {
                // Conflict handling comes from the adapter; if the insert throws, endTacross runs
                // without setTransactionSuccessful, so none of the rows are kept.
                achievementDao.insertAdapter.insert(arrayList);
                achievementDao.database.setTransactionSuccessful();
            } finally {
                achievementDao.database.endTransaction();
            }
        }
    }

    @Nullable
    public final ArrayList<AchievementInfo> getAchievements() {
        return this.achievements;
    }

    /**
     * {@link SaveGameBaseData}
     */
    @Override // com.norsalix.art.model.SaveGameBaseData
    @WorkerThread
    public void mergeLocalData(@NotNull final Context context, final boolean overwrite, final boolean sync) {
        Intrinsics.checkNotNullParameter(context, "context");
        AchievementInfoDao achievementDao = (AchievementInfoDao) PaintingDaoProvider.Companion.getInstance().getAchievementDao();
        ArrayList<AchievementInfo> all = achievementDao.getAchievements();
        ArrayList<AchievementInfo> arrayList = this.achievements;
        // With no held list, the result is simply a copy of the local rows.
        if (arrayList == null) {
            arrayList = new ArrayList<>(all);
        } else {
            // For each local row, the inner loop looks for the held row with the same
            // achievementId.
            for(AchievementInfo achievementData:  all) {
                boolean isNew = true;
                for( AchievementInfo achievement: arrayList) {
                    if (achievementData.achievementId != achievement.achievementId) {
                        continue;
                    }
                    isNew = false;
                    if (achievement.achievementId == achievementData.achievementId) {
                        // Splits both comma-separated lists and trims each entry, then unions them
                        // with the held entries first: held "a, b" and local "b,c" become "a, b,
                        // c".
                        Iterable<String> savedDates = StringsKt.split(achievement.achieveAchieveDataSet, new String[]{","}, false, 0);
                        ArrayList<String> trimmedSavedDates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedDates, 10));
                        for (String date : savedDates) {
                            trimmedSavedDates.add(StringsKt.trim((CharSequence) date).toString());
                        }
                        Set<String> savedDateSet = CollectionsKt.toMutableSet(trimmedSavedDates);
                        Iterable<String> localDates = StringsKt.split(achievementData.achieveAchieveDataSet, new String[]{","}, false, 0);
                        ArrayList<String> trimmedLocalDates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localDates, 10));
                        for (String date : localDates) {
                            trimmedLocalDates.add(StringsKt.trim((CharSequence) date).toString());
                        }
                        Set<String> achievedDateSet = CollectionsKt.toMutableSet(trimmedLocalDates);
                        Set<String> achievedDateSetToSave = CollectionsKt.toMutableSet(savedDateSet);

                        CollectionsKt.addAll(achievedDateSetToSave, achievedDateSet);
                        // Joins with ", " in insertion order; limit -1 means no truncation, so the
                        // "..." marker is never used.
                        achievement.achieveAchieveDataSet = CollectionsKt.joinToString(achievedDateSetToSave, ", ", "", "", -1, "...", null);
                        int currentMaxCollectLevel = achievement.collectLevel;
                        int maxCollectLevel = achievementData.collectLevel;
                        // Keeps the higher collectLevel of the two rows, e.g. held 2 and local 5
                        // give 5.
                        if (currentMaxCollectLevel < maxCollectLevel) {
                            currentMaxCollectLevel = maxCollectLevel;
                        }

                        achievement.collectLevel = currentMaxCollectLevel;
                    }
                    // Stops at the first id match, so at most one held row per id takes the merge.
                    break;
                }

                // A local row with no held counterpart is appended as the same object; held rows
                // absent locally stay as they are.
                if (isNew) {
                    arrayList.add(achievementData);
                }
            }
        }
        // The held list, possibly changed in place, becomes the merged result.
        this.achievements = arrayList;
    }

    public final void setAchievements(@Nullable ArrayList<AchievementInfo> arrayList) {
        this.achievements = arrayList;
    }

    public SaveGameAchievementData() {
        this(null, 1, null);
    }

    public SaveGameAchievementData(@Nullable ArrayList<AchievementInfo> arrayList) {
        this.achievements = arrayList;
    }

    public static final class Companion {
        /**
         * Formats the current date as year-month-day in the device's default locale.
         */
        private final String getTodayDate() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String todayString =  simpleDateFormat.format(new Date());
            Intrinsics.checkNotNullExpressionValue(todayString, "simpleDateFormat.format(Date())");
            return todayString;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @WorkerThread
        public final void clearLocalData(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @WorkerThread
        @NotNull
        public final SaveGameAchievementData getLocalData(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Copies the DAO result into a new ArrayList, so the returned data owns its own list.
            ArrayList<AchievementInfo> achievementInfoList = new ArrayList<>(((AchievementInfoDao) PaintingDaoProvider.Companion.getInstance().getAchievementDao()).getAchievements());
            return new SaveGameAchievementData(achievementInfoList);
        }
    }
}
