/*
 * Value object for a header: a drawable resource id, a color int, optional text and a timestamp
 * flag. The constructors without text fill in defaults through the full constructor. equals and
 * hashCode both cover all four fields, so equal headers hash alike. The fields are public and
 * mutable, so changing one after a header is used as a map key changes its hash.
 */
package com.ixvonix.lib;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Header {
    public int icon;
    public int color;
    @Nullable
    public CharSequence headerText;
    public boolean showTimestamp;

    public Header(@DrawableRes int icon, @ColorInt int color, @Nullable CharSequence headerText, boolean showTimestamp) {
        this.icon = icon;
        this.color = color;
        this.headerText = headerText;
        this.showTimestamp = showTimestamp;


    }

    /**
     * Delegates to the defaulting constructor, so it yields the same values as Header with any
     * int.
     */
    public Header() {
        this(0);
    }

    // The argument is ignored; uses the app icon, a fixed color, no text and a visible timestamp.
    public Header(int unused) {
        this(AppResources.ic_app_icon, 4886754, null, true);
    }

    @NotNull
    public final String toString() {
        return "Header(icon=" + this.icon + ", color=" + this.color + ", headerText=" + this.headerText + ", showTimestamp=" + this.showTimestamp + ")";
    }

    public final int hashCode() {
        // Starts from the icon's hash times 31 and folds in the color through LogUtil.hashCombine
        // with 31. It then adds the text's hash, or 0 for null, multiplies by 31 and adds 1 or 0
        // for the timestamp flag.
        return (((LogUtil.hashCombine(this.color, Integer.hashCode(this.icon) * 31, 31) + (this.headerText == null ? 0 : this.headerText.hashCode())) * 31) + (this.showTimestamp ? 1 : 0));
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Header) {
            Header other = (Header) obj;
            boolean sameIcon;
            boolean sameColor;
            if (this.icon == other.icon) {
                sameIcon = true;
            } else {
                sameIcon = false;
            }
            if (sameIcon && this.color == other.color) {
                sameColor = true;
            } else {
                sameColor = false;
            }
            // Text is compared with Intrinsics.areEqual, so two null texts count as equal.
            if (sameColor && Intrinsics.areEqual(this.headerText, other.headerText) && this.showTimestamp == other.showTimestamp) {
                return true;
            }
        }
        return false;
    }
}
