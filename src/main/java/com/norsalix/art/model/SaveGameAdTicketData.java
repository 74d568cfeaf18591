/*
 * Save-game section holding an ad ticket count along with type and offset numbers. The count
 * mirrors the local int preference "prefAdTicketCount". getLocalData reads that preference, and
 * mergeLocalData folds it into the held count. applyToLocal writes the held count back, and
 * clearLocalData resets the preference to 0.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.PreferenceUtils;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Save game ad ticket data
 */
@JsonObject
public final class SaveGameAdTicketData extends SaveGameBaseData {
    @NotNull
    public static final Companion Companion;
    /**
     * Holding ad ticket count
     */
    @JsonField(name = {"ad_ticket_count"})
    private int adTicketCount;
    /**
     * Offset and type are carried through serialization only; no method here reads them.
     */
    @JsonField(name = {"offset"})
    private long offset;
    @JsonField(name = {"type"})
    private long type;

    public static final class Companion {
        /**
         * Constructor
         */
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @WorkerThread
        public final void clearLocalData(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // In these PreferenceUtils calls the value comes before the key.
            PreferenceUtils.putInt(context, 0, "prefAdTicketCount");
        }

        @WorkerThread
        public final SaveGameAdTicketData getLocalData(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            int adTicketCount = PreferenceUtils.getInt(context, 0, "prefAdTicketCount");
            // Mask 6 sets bits 2 and 4, so type becomes 1 and offset 0 while the count that was
            // read is kept.
            SaveGameAdTicketData data = new SaveGameAdTicketData(adTicketCount, 0, 0L, 6, null);
            return data;
        }

    }

    static {
        Companion = new Companion(null);
    }

    /**
     * Constructor
     */
    public SaveGameAdTicketData(final int adTicketCount, final long type, final long offset) {
        super();
        this.adTicketCount = adTicketCount;
        this.type = type;
        this.offset = offset;
    }

    /**
     * The defaults differ by bit: bit 1 sets the count to 0, bit 2 sets type to 1, and bit 4 sets
     * offset to 0.
     */
    public SaveGameAdTicketData(int adTicketCount, long type, long offset, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : adTicketCount, (mask & 2) != 0 ? 1L : type, (mask & 4) != 0 ? 0L : offset);
    }

    public SaveGameAdTicketData() {
        // Mask 7 applies all three defaults, giving count 0, type 1 and offset 0.
        this(0, 0L, 0L, 7, null);
    }

    /**
     * {@link SaveGameBaseData}
     */
    @Override
    public void applyToLocal(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Writes only when the stored count differs from the held one, which avoids an unneeded
        // preference write.
        int adTicketCount = PreferenceUtils.getInt(context, "prefAdTicketCount");
        if (adTicketCount != this.adTicketCount) {
            PreferenceUtils.putInt(context, this.adTicketCount, "prefAdTicketCount");
        }
    }

    public final int getAdTicketCount() {
        return this.adTicketCount;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final long getType() {
        return this.type;
    }

    /**
     * {@link SaveGameBaseData}
     */
    @Override
    public void mergeLocalData(final Context context, final boolean overwrite, final boolean sync) {
        Intrinsics.checkNotNullParameter(context, "context");
        int adTicketCount = PreferenceUtils.getInt(context, 0, "prefAdTicketCount");
        // overwrite wins: the local count replaces the held one. Otherwise, with sync set, the
        // local count is added; with neither flag the held count stays.
        if (true == overwrite) {
            this.adTicketCount = adTicketCount;
        } else if (true == sync) {
            // Negative local counts are clamped to 0 before adding: held 3 with local 2 gives 5,
            // and held 3 with local -4 stays 3.
            int additionalAd = adTicketCount - 0;
            if (additionalAd < 0) {
                additionalAd = 0;
            }

            this.adTicketCount += additionalAd;
        }
    }

    public final void setAdTicketCount(final int adTicketCount) {
        this.adTicketCount = adTicketCount;
    }

    public final void setOffset(final long offset) {
        this.offset = offset;
    }

    public final void setType(final long type) {
        this.type = type;
    }
}
