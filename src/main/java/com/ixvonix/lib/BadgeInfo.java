package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A badge quest's stored progress (table badge_info): the badge's texts and pictures, when it was
 * opened, the hint and ad rewards and whether they were taken, its task ids (comma-separated:
 * all, in progress, finished) and when it was collected (null while not collected).
 */
public final class BadgeInfo implements Serializable {
    public String id;
    @Nullable
    public String name;
    @Nullable
    public String description;
    @Nullable
    public String img;
    @Nullable
    public String img2;
    public long openedAt;
    public int hintRewardCount;
    public int hintRewarded;
    public int adRewardCount;
    public int adRewarded;
    public String taskIdList;
    public String inProgressTaskIdList;
    public String finishedTaskIdList;
    @Nullable
    public Long collectedTime;

    public BadgeInfo() {
        // Id and the three lists start as empty strings, not null, so a new quest has zero tasks.
        this.id = "";
        this.taskIdList = "";
        this.inProgressTaskIdList = "";
        this.finishedTaskIdList = "";
    }

    public BadgeInfo(String id, @Nullable String name, @Nullable String description, @Nullable String img,
            @Nullable String img2, long openedAt, int hintRewardCount, int hintRewarded, int adRewardCount,
            int adRewarded, String taskIdList, String inProgressTaskIdList, String finishedTaskIdList,
            @Nullable Long collectedTime) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.img = img;
        this.img2 = img2;
        this.openedAt = openedAt;
        this.hintRewardCount = hintRewardCount;
        this.hintRewarded = hintRewarded;
        this.adRewardCount = adRewardCount;
        this.adRewarded = adRewarded;
        this.taskIdList = taskIdList;
        this.inProgressTaskIdList = inProgressTaskIdList;
        this.finishedTaskIdList = finishedTaskIdList;
        this.collectedTime = collectedTime;
    }

    public String getTaskIdList() {
        return taskIdList;
    }

    public String getInProgressTaskIdList() {
        return inProgressTaskIdList;
    }

    public String getFinishedTaskIdList() {
        return finishedTaskIdList;
    }

    /** Collected once every task is finished (collectedTime is then set, in seconds). */
    public boolean isCollected() {
        return collectedTime != null;
    }

    /** Every task of the quest is finished (a quest without tasks counts as complete). */
    public boolean isCompleted() {
        // Only the counts are compared; finished ids are not checked against the task list.
        return getProgress() >= getTotal();
    }

    /** The badge's task ids, parsed from the stored list ("a, b"). */
    public List<String> getTaskIds() {
        return splitIds(taskIdList);
    }

    /** The finished task ids, parsed from the stored list. */
    public List<String> getFinishedTaskIds() {
        return splitIds(finishedTaskIdList);
    }

    /** The ids of tasks begun but not finished, parsed from the stored list. */
    public List<String> getInProgressTaskIds() {
        return splitIds(inProgressTaskIdList);
    }

    /** Number of finished tasks. */
    public int getProgress() {
        return splitIds(finishedTaskIdList).size();
    }

    /** Number of tasks in the quest. */
    public int getTotal() {
        return splitIds(taskIdList).size();
    }

    /**
     * The collected date ("" while not collected): the long form ("June 05, 2024") for the
     * badge pop-up when longForm, else the short one ("2024/06/05") for list rows.
     */
    public String getDateText(boolean longForm) {
        if (collectedTime == null) {
            return "";
        }
        // A new formatter on every call, so no SimpleDateFormat instance is shared between
        // threads. Month names follow the device's default locale.
        SimpleDateFormat format = longForm
                ? new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                : new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        // Seconds to milliseconds: a collectedTime of 90 becomes new Date(90000), shown in the
        // default time zone.
        return format.format(new Date(collectedTime * 1000L));
    }

    private static List<String> splitIds(@Nullable String ids) {
        List<String> list = new ArrayList<>();
        // A null list, as read from a NULL column, parses as empty.
        if (ids == null) {
            return list;
        }
        // Blank pieces are dropped: " a, ,b " gives [a, b] and "" gives []. Duplicates are kept,
        // so "a,a" counts as two tasks.
        for (String id : ids.split(",")) {
            String trimmed = id.trim();
            if (!trimmed.isEmpty()) {
                list.add(trimmed);
            }
        }
        return list;
    }
}
