/*
 * Immutable snapshot of screen size in pixels and dp, plus density and dpi, with value equality
 * and hashing over all six fields. toString lists every field in declaration order.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenInfo {

    public final int screenWidthPx;

    public final float screenWidthDp;

    public final int screenHeightPx;

    public final float screenHeightDp;

    public final float density;

    public final int dpi;

    /**
     * Parameter order differs from field order: width in dp comes first, then width px, height px
     * and height dp, so callers must match positions rather than field layout.
     */
    public ScreenInfo(float screenWidthDp, int screenWidthPx, int screenHeightPx, float screenHeightDp, float density, int dpi) {
        this.screenWidthPx = screenWidthPx;
        this.screenWidthDp = screenWidthDp;
        this.screenHeightPx = screenHeightPx;
        this.screenHeightDp = screenHeightDp;
        this.density = density;
        this.dpi = dpi;
    }

    public final int hashCode() {
        // Fields are folded in the order width px, width dp, height px, height dp and density
        // through the helper calls with multiplier 31; dpi's hash is then added last.
        int hash = FloatHashHelper.combine(this.screenWidthDp, Integer.hashCode(this.screenWidthPx) * 31, 31);
        return Integer.hashCode(this.dpi) + FloatHashHelper.combine(this.density, FloatHashHelper.combine(this.screenHeightDp, IntHashHelper.combine(this.screenHeightPx, hash, 31), 31), 31);
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = StringBuilderHelper.create("ScreenInfo(screenWidthPx=");
        sb.append(this.screenWidthPx);
        sb.append(", screenWidthDp=");
        sb.append(this.screenWidthDp);
        sb.append(", screenHeightPx=");
        sb.append(this.screenHeightPx);
        sb.append(", screenHeightDp=");
        sb.append(this.screenHeightDp);
        sb.append(", density=");
        sb.append(this.density);
        sb.append(", dpi=");
        return StringBuilderHelper.appendAndClose(sb, this.dpi, ')');
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenInfo)) {
            return false;
        }
        ScreenInfo screenInfo = (ScreenInfo) obj;
        // Float.compare rather than == treats NaN as equal to NaN and 0.0 as different from -0.0
        // for the three float fields.
        return this.screenWidthPx == screenInfo.screenWidthPx && Float.compare(this.screenWidthDp, screenInfo.screenWidthDp) == 0 && this.screenHeightPx == screenInfo.screenHeightPx && Float.compare(this.screenHeightDp, screenInfo.screenHeightDp) == 0 && Float.compare(this.density, screenInfo.density) == 0 && this.dpi == screenInfo.dpi;
    }
}
