/*
 * Value object for one meteor: the path's start and end points, a color, a start and end time, and
 * an isDown flag. equals and hashCode cover all six fields, and getControlPoint derives a point
 * offset from the path's midpoint.
 */
package com.ixvonix.lib;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Meteor {
    @NotNull
    public final Point start;
    @NotNull
    public final Point end;
    public final int color;
    public final long startTime;
    public final long endTime;
    /**
     * This is the only mutable field, yet it takes part in equals and hashCode. Changing it on an
     * instance held in a hash-based collection leaves that instance filed under its old hash.
     */
    public boolean isDown;

    public Meteor(@NotNull Point start, @NotNull Point end, int color, long startTime, long endTime, boolean isDown) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isDown = isDown;
    }

    public final Point getControlPoint() {
        int startX = this.start.x;
        int endX = this.end.x;
        // Midpoints use integer division, which truncates toward zero.
        int midX = (startX + endX) / 2;
        int startY = this.start.y;
        int endY = this.end.y;
        int midY = (startY + endY) / 2;
        int dx = endX - startX;
        int dy = endY - startY;
        // The offset is a fifth of the segment length and is always added to y: start (0,0) and
        // end (30,40) give length 50, offset 10 and control point (15, 30).
        int offset = CoroutineHelper.roundToInt((float) Math.sqrt(dy * dy + dx * dx) * 0.2F);
        return new Point(midX, offset + midY);
    }

    @Override
    public final int hashCode() {
        int hash = LogUtil.hashInt(this.color, (this.end.hashCode() + (this.start.hashCode() * 31)) * 31, 31);
        int hash2 = HashUtils.hashLong(this.endTime, HashUtils.hashLong(this.startTime, hash, 31), 31);
        int down = this.isDown ? 1 : 0;
        // Adds 1 when isDown is true and 0 otherwise.
        return hash2 + (down != 0 ? 1 : down);
    }

    @Override
    @NotNull
    public final String toString() {
        return BuilderHelper.appendAndFinish(FileUtils.newStringBuilder("Meteor(start=").append(this.start).append(", end=").append(this.end)
                .append(", color=").append(this.color).append(", startTime=").append(this.startTime).append(", endTime=")
                .append(this.endTime).append(", isDown="), this.isDown, ')');
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Meteor)) {
            return false;
        }
        Meteor meteor = (Meteor) obj;
        // Compares the same six fields that hashCode mixes, so equal meteors always have equal
        // hashes.
        if (!Intrinsics.areEqual(this.start, meteor.start) || !Intrinsics.areEqual(this.end, meteor.end) || this.color != meteor.color || this.startTime != meteor.startTime || this.endTime != meteor.endTime || this.isDown != meteor.isDown) {
            return false;
        }
        return true;
    }
}
