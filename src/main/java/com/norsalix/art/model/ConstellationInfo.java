/*
 * Tracks a constellation event: the star balance, which zodiac entries are finished or redeemed,
 * whether the initial stars and finish dialog were handled, and the event's time window. A single
 * shared instance is loaded lazily from preferences through Companion.getConstellationInfo. Every
 * state-changing method except the plain setters writes the whole object back as JSON under that
 * same key. Callers therefore mutate the shared instance and depend on save running after each
 * change.
 */
package com.norsalix.art.model;

import com.google.gson.Gson;
import com.ixvonix.lib.PreferenceUtils;
import com.google.gson.annotations.SerializedName;
import com.ixvonix.lib.Zodiac;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConstellationInfo {
    /**
     * The star constants are public compile-time values; giveInitStar adds a literal 400, which
     * equals INIT_STAR but does not read it.
     */
    public static final int CONSUME_STAR = 400;
    @NotNull
    private static final Lazy<ConstellationInfo> constellationInfoLazy;
    @NotNull
    public static final Companion Companion;
    public static final int INIT_STAR = 400;
    public static final int VIDEO_STAR = 300;
    @SerializedName("gaveInitStar")
    private boolean gaveInitStar;
    @Nullable
    @SerializedName("endAt")
    private Long endAt;
    @NotNull
    @SerializedName("finishedConstellationsList")
    private List<String> finishedConstellationsList;
    @SerializedName("redeemedConstellationsList")
    @NotNull
    private List<String> redeemedConstellationsList;
    @SerializedName("shownFinishDialog")
    private boolean shownFinishDialog;
    @SerializedName("starCount")
    private int starCount;
    @Nullable
    @SerializedName("startAt")
    private Long startAt;

    static {
        Companion = new Companion(null);
        constellationInfoLazy = LazyKt.lazy(ConstellationInfo$Companion$constellationInfo$2.INSTANCE);
    }

    public ConstellationInfo() {
        this(0, false, null, null, false, null, null, 127, null);
    }

    // Replaces the arguments whose bit is set in defaultsMask with their default values.
    public ConstellationInfo(final int starCount, final boolean gaveInitStar, final List redeemedConstellationsList, final List finishedConstellationsList, final boolean shownFinishDialog, final Long startAt, final Long endAt, final int defaultsMask, final DefaultConstructorMarker marker) {
        // Mask 127 sets all seven bits. The lists default to new mutable ArrayLists, so finish and
        // redeem can add to them, and both dates default to null.
        this((defaultsMask & 1) != 0 ? 0 : starCount, (defaultsMask & 2) != 0 ? false : gaveInitStar, (defaultsMask & 4) != 0 ? new ArrayList() : redeemedConstellationsList,
                (defaultsMask & 8) != 0 ? new ArrayList() : finishedConstellationsList, (defaultsMask & 0x10) == 0 ? shownFinishDialog : false, (defaultsMask & 0x20) != 0 ? null : startAt,
                (defaultsMask & 0x40) != 0 ? null : endAt);
    }

    public ConstellationInfo(final int starCount, final boolean gaveInitStar, @NotNull final List<String> redeemedConstellationsList, @NotNull final List<String> finishedConstellationsList, final boolean shownFinishDialog, @Nullable final Long startAt, @Nullable final Long endAt) {
        Intrinsics.checkNotNullParameter(redeemedConstellationsList, "redeemedConstellationsList");
        Intrinsics.checkNotNullParameter(finishedConstellationsList, "finishedConstellationsList");
        this.starCount = starCount;
        this.gaveInitStar = gaveInitStar;
        this.redeemedConstellationsList = redeemedConstellationsList;
        this.finishedConstellationsList = finishedConstellationsList;
        this.shownFinishDialog = shownFinishDialog;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    private final void save() {
        // Gson skips static fields, so only the seven instance fields go into the JSON that the
        // lazy loader reads back.
        final String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "string");
        PreferenceUtils.putString("prefConstellationsInfo", json);
    }

    public final void addStar(final int count) {
        this.starCount += count;
        this.save();
    }

    public final boolean consumeStar(final int count) {
        // Stars are deducted only when the balance covers the cost. For example, a balance of 500
        // minus 400 leaves 100 and returns true; a second request for 400 then returns false and
        // saves nothing.
        if (this.hasEnoughStar(count)) {
            this.starCount -= count;
            this.save();
            return true;
        }
        return false;
    }

    public final void finish(@NotNull final Zodiac zodiac) {
        Intrinsics.checkNotNullParameter(zodiac, "constellation");
        // Entries are stored as zodiac.name() strings and deduplicated by this check, so a
        // repeated call neither grows the list nor writes preferences.
        if (!this.isFinished(zodiac)) {
            this.finishedConstellationsList.add(zodiac.name());
            this.save();
        }
    }

    @Nullable
    public final Long getEndAt() {
        return this.endAt;
    }

    @NotNull
    public final List<String> getFinishedConstellationsList() {
        return this.finishedConstellationsList;
    }

    public final boolean getGaveInitStar() {
        return this.gaveInitStar;
    }

    @NotNull
    public final List<String> getRedeemedConstellationsList() {
        return this.redeemedConstellationsList;
    }

    public final boolean getShownFinishDialog() {
        return this.shownFinishDialog;
    }

    public final int getStarCount() {
        return this.starCount;
    }

    @Nullable
    public final Long getStartAt() {
        return this.startAt;
    }

    public final void giveInitStar() {
        // Nothing here checks gaveInitStar first, so each call adds another 400 and saves.
        this.starCount += 400;
        this.gaveInitStar = true;
        this.save();
    }

    public final boolean hasEnoughStar(final int count) {
        return this.starCount >= count;
    }

    public final boolean isAllFinished() {
        // Counts stored names rather than checking each Zodiac value, so twelve distinct entries
        // added through finish mark everything done.
        return this.finishedConstellationsList.size() >= 12;
    }

    public final boolean isAllRedeemed() {
        return this.redeemedConstellationsList.size() >= 12;
    }

    public final boolean isFinished(@NotNull final Zodiac zodiac) {
        Intrinsics.checkNotNullParameter(zodiac, "constellation");
        return this.finishedConstellationsList.contains(zodiac.name());
    }

    public final boolean isInInterval() {
        // The current time is taken in seconds to match the stored bounds. Both ends are
        // inclusive, so with startAt 1000 and endAt 2000, a time of exactly 2000 is still inside.
        final long now = Calendar.getInstance().getTimeInMillis() / 1000L;
        // Each bound falls back to its own hard-coded epoch-second value when its field is null,
        // independently of the other.
        long start = 1682438400L;
        if (this.startAt != null) {
            start = this.startAt;
        }
        long end = 1683216000L;
        if (this.endAt != null) {
            end = this.endAt;
        }
        if (start <= now && now <= end) {
            return true;
        }
        return false;
    }

    public final boolean isRedeemed(@NotNull final Zodiac zodiac) {
        Intrinsics.checkNotNullParameter(zodiac, "constellation");
        return this.redeemedConstellationsList.contains(zodiac.name());
    }

    public final void recordShownFinishDialog() {
        this.shownFinishDialog = true;
        this.save();
    }

    public final void redeem(@NotNull final Zodiac zodiac) {
        Intrinsics.checkNotNullParameter(zodiac, "constellation");
        // Uses the same guard as finish, so redeeming an already listed name changes nothing.
        if (!this.isRedeemed(zodiac)) {
            this.redeemedConstellationsList.add(zodiac.name());
            this.save();
        }
    }

    /**
     * The plain setters change memory only; updateDate is the variant that also saves.
     */
    public final void setEndAt(@Nullable final Long endAt) {
        this.endAt = endAt;
    }

    public final void setFinishedConstellationsList(@NotNull final List<String> finishedConstellationsList) {
        Intrinsics.checkNotNullParameter(finishedConstellationsList, "<set-?>");
        this.finishedConstellationsList = finishedConstellationsList;
    }

    public final void setGaveInitStar(final boolean gaveInitStar) {
        this.gaveInitStar = gaveInitStar;
    }

    public final void setRedeemedConstellationsList(@NotNull final List<String> redeemedConstellationsList) {
        Intrinsics.checkNotNullParameter(redeemedConstellationsList, "<set-?>");
        this.redeemedConstellationsList = redeemedConstellationsList;
    }

    public final void setShownFinishDialog(final boolean shownFinishDialog) {
        this.shownFinishDialog = shownFinishDialog;
    }

    public final void setStarCount(final int starCount) {
        this.starCount = starCount;
    }

    public final void setStartAt(@Nullable final Long startAt) {
        this.startAt = startAt;
    }

    public final void updateDate(@Nullable final Long startAt, @Nullable final Long endAt) {
        // Nulls are accepted here and make isInInterval fall back to its built-in bounds.
        this.startAt = startAt;
        this.endAt = endAt;
        this.save();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ConstellationInfo getConstellationInfo() {
            // Returns the shared instance, so changes made through it are visible to every caller.
            final Object value = ConstellationInfo.constellationInfoLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-constellationInfo>(...)");
            return (ConstellationInfo)value;
        }
    }
}
