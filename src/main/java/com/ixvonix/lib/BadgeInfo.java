package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * A badge quest's stored progress (table badge_info): the badge's texts and pictures, when it was
 * opened, the hint and ad rewards and whether they were taken, its task ids (comma-separated:
 * all, in progress, finished) and when it was collected (null while not collected).
 */
public final class BadgeInfo {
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
}
