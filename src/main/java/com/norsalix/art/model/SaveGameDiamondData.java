/*
 * Carries a save game's diamond count between the cloud copy and the prefDiamondCount preference,
 * along with offset and type fields that travel only through JSON. getLocalData reads the
 * preference, mergeLocalData folds it into the held count, and applyToLocal writes the held count
 * back. clearLocalData resets the preference to 0.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.PreferenceUtils;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonObject
public final class SaveGameDiamondData extends SaveGameBaseData {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @JsonField(name = "diamond_count")
    private int diamondCount;
    @JsonField(name = "offset")
    private long offset;
    @JsonField(name = "type")
    private long type;

    @Override
    public void applyToLocal(@NotNull Context context) {
        int storedDiamondCount = PreferenceUtils.getInt(context, "prefDiamondCount");
        // Writes only when the value differs, so applying an unchanged count leaves the preference
        // untouched.
        if (storedDiamondCount != this.diamondCount) {
            PreferenceUtils.putInt(context, this.diamondCount, "prefDiamondCount");
        }
    }

    public final int getDiamondCount() {
        return this.diamondCount;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final long getType() {
        return this.type;
    }

    @Override
    public void mergeLocalData(@NotNull Context context, boolean ignoreExisting, boolean coinsMax) {
        int initialAmount = DiamondCounter.promoAmount;
        int storedDiamondCount = PreferenceUtils.getInt(context, 0, "prefDiamondCount");
        // ignoreExisting makes the stored count win outright and discards the parsed one.
        if (ignoreExisting) {
            this.diamondCount = storedDiamondCount;
        } else if (coinsMax) {
            int diff = storedDiamondCount - 0;
            if (diff < 0) {
                diff = 0;
            }
            setDiamondCount(this.diamondCount + diff);
        }
    }

    public final void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public final void setOffset(long offset) {
        this.offset = offset;
    }

    public final void setType(long type) {
        this.type = type;
    }

    public SaveGameDiamondData(int diamondCount, long type, long offset) {
        this.diamondCount = diamondCount;
        this.type = type;
        this.offset = offset;
    }

    public SaveGameDiamondData(int diamondCount, long type, long offset, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2 and 4 default the count to 0, the type to 1 and the offset to 0. The
        // argument order here is count, type, offset.
        this((mask & 1) != 0 ? 0 : diamondCount, (mask & 2) != 0 ? 1 : type, (mask & 4) != 0 ? 0 : offset);
    }

    public SaveGameDiamondData() {
        // Mask 7 applies all three defaults, so a parsed instance starts with type 1 unless the
        // JSON sets a type.
        this(0, 0, 0, 7, null);
    }

    public static final class Companion {

        @WorkerThread
        public final void clearLocalData(@NotNull Context context) {
            int initialAmount = DiamondCounter.promoAmount;
            PreferenceUtils.putInt(context, 0, "prefDiamondCount");
        }

        @WorkerThread
        @NotNull
        public final SaveGameDiamondData getLocalData(@NotNull Context context) {
            int initialAmount = DiamondCounter.promoAmount;
            int storedDiamondCount = PreferenceUtils.getInt(context, 0, "prefDiamondCount");
            // Mask 6 keeps the stored count and defaults the other two fields, so a stored 120
            // yields count 120, type 1 and offset 0.
            return new SaveGameDiamondData(storedDiamondCount, 0, 0, 6, null);
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
