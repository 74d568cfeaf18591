package com.norsalix.art.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One badge of the daily achievement calendar: collecting total daily stamps earns it. The images
 * are the locked picture, the earned picture and the small badge; finished is stored in the
 * preferences under "prefDailyAchieveBadgeStatus_" + title.
 */
public final class ItemDailyAchieveInfo {
    private final String title;
    private final String description;
    private final int defaultImage;
    private final int image;
    private final int badgeImage;
    /**
     * progress and finished are the only fields that change after construction.
     */
    private int progress;
    private final int total;
    private boolean finished;

    /**
     * No range checks: progress may exceed total, and finished is not derived from them.
     */
    public ItemDailyAchieveInfo(String title, String description, int defaultImage, int image, int badgeImage,
            int progress, int total, boolean finished) {
        this.title = title;
        this.description = description;
        this.defaultImage = defaultImage;
        this.image = image;
        this.badgeImage = badgeImage;
        this.progress = progress;
        this.total = total;
        this.finished = finished;
    }

    /** Kotlin's default-arguments form: bit 5 of mask leaves progress at 0, bit 7 finished at false. */
    public ItemDailyAchieveInfo(String title, String description, int defaultImage, int image, int badgeImage,
            int progress, int total, boolean finished, int mask, DefaultConstructorMarker marker) {
        // Bit 5 (32) and bit 7 (128) match the sixth and eighth parameters. Example: mask 160
        // gives progress 0 and finished false; other bits are ignored.
        this(title, description, defaultImage, image, badgeImage, (mask & 32) != 0 ? 0 : progress, total,
                (mask & 128) != 0 ? false : finished);
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public int getDefaultImage() { return defaultImage; }
    public int getImage() { return image; }
    public int getBadgeImage() { return badgeImage; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getTotal() { return total; }
    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }
}
