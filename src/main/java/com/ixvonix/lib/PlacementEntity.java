/*
 * One Room row per placement id, counting shows and clicks and keeping the time of the latest of
 * each. All fields are final, so recording a change means building a new instance.
 */
package com.ixvonix.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class PlacementEntity {

    /**
     * Primary key, so the table holds at most one row per placement id.
     */
    @ColumnInfo
    @NotNull
    @PrimaryKey
    public final String placementId;

    @ColumnInfo
    public final int showCount;

    /**
     * Null means no show has been recorded yet.
     */
    @ColumnInfo
    @Nullable
    public final Long lastShownAt;

    @ColumnInfo
    public final int clickCount;

    @ColumnInfo
    @Nullable
    public final Long lastClickedAt;

    public PlacementEntity(@NotNull String placementId, int showCount, @Nullable Long lastShownAt, int clickCount, @Nullable Long lastClickedAt) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        this.placementId = placementId;
        this.showCount = showCount;
        this.lastShownAt = lastShownAt;
        this.clickCount = clickCount;
        this.lastClickedAt = lastClickedAt;
    }

    /**
     * Starting row for a new placement, with zero counts and no timestamps.
     */
    public PlacementEntity(String placementId) {
        this(placementId, 0, null, 0, null);
    }
}
