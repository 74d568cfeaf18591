/*
 * Keeps a copy of seventeen preference values so they can travel inside a JSON save and be
 * reconciled with the device's PreferenceUtils store. Companion.getLocalData builds a new instance
 * straight from the stored keys. mergeLocalData folds the stored values into an existing instance:
 * it keeps the union of the id sets, the later of each pair of timestamps, true if either side is
 * true, and the instance's string unless that string is empty. applyToLocal then writes each field
 * back, touching only keys whose stored value differs. The default-arguments constructor and the
 * no-argument constructor both end in the full constructor, which rejects null for the set and the
 * two strings.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.PreferenceUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Snapshot of app flags, timestamps and strings kept in PreferenceUtils, serialized with LoganSquare.
 * The JSON names below are the saved format, so renaming one breaks reading data that is already
 * saved. Each field maps to one PreferenceUtils key. That mapping has to stay the same in getLocalData,
 * mergeLocalData and applyToLocal.
 */
@JsonObject
public final class SaveGameSharedPreferenceData extends SaveGameBaseData {
    /**
     * The single Companion instance; Java callers reach getLocalData through
     * SaveGameSharedPreferenceData.Companion.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Stored under prefAppContinueClicked. Merging ORs it with the stored flag, so once it is true
     * it stays true through a merge.
     */
    @JsonField(name = {"sp_continue_clicked"})
    private boolean spContinueClicked;
    /**
     * Task ids kept under prefTaskIdSetShownEnterAd. Merging adds the stored ids into this same
     * set object, so duplicates collapse and no id is removed. The default is an empty
     * LinkedHashSet, which keeps insertion order.
     */
    @JsonField(name = {"sp_unlock_task_id_set_string"})
    @NotNull
    private Set<String> spUnlockTaskIdSetString;
    /**
     * Mapped to the prefLastChristmasPromotionTimestamp key, whose name does not match the field.
     * Merging keeps the larger of the two values.
     */
    @JsonField(name = {"sp_last_show_promotion_timestamp"})
    private long spLastShowPromotionTimestamp;
    /**
     * Read from pref_install_channel. An empty string means no value, and merging fills it from
     * storage only while it is empty.
     */
    @JsonField(name = {"sp_install_channel"})
    @NotNull
    private String spInstallChannel;
    /**
     * Key prefAppLastLaunchTimestamp. Merging keeps the larger value, so an older stored launch
     * time never replaces a newer one held here.
     */
    @JsonField(name = {"sp_last_launch_timestamp"})
    private long spLastLaunchTimestamp;
    /**
     * Key prefAppLastLocalPushTimestamp, merged by the same larger-value rule as the launch
     * timestamp.
     */
    @JsonField(name = {"sp_last_local_push_timestamp"})
    private long spLastLocalPushTimestamp;
    /**
     * Key prefPrivacyPolicyDialogAgreed; merged by OR.
     */
    @JsonField(name = {"sp_privacy_policy_agreed"})
    private boolean spPrivacyPoliceAgreed;
    /**
     * Key prefRateUsDialogShowed, whose spelling differs from the field's; merged by OR.
     */
    @JsonField(name = {"sp_rate_us_dialog_shown"})
    private boolean spRateUsDialogShown;
    /**
     * Key prefUnlimitedHintsPromotionDialogShown; merged by OR.
     */
    @JsonField(name = {"sp_unlimited_hints_promotion_dialog_shown"})
    private boolean spUnlimitedHintsPromotionDialogShown;
    /**
     * Key prefHashShowCollect, whose name does not follow the field; merged by OR.
     */
    @JsonField(name = {"sp_collect_dialog_shown"})
    private boolean spCollectDialogShown;
    /**
     * Key prefRewardLoadingDialogWhenPaintingShown; merged by OR.
     */
    @JsonField(name = {"sp_reward_loading_dialog_when_painting_shown"})
    private boolean spRewardLoadingDialogWhenPaintingShown;
    /**
     * Key prefStartPaintGuideShown, which drops the "ing" of the field name; merged by OR.
     */
    @JsonField(name = {"sp_start_painting_guide_shown"})
    private boolean spStartPaintingGuideShown;
    /**
     * Key prefPaintGuideShown; merged by OR.
     */
    @JsonField(name = {"sp_paint_guide_shown"})
    private boolean spPaintGuideShown;
    /**
     * Key prefHintGuideShown; merged by OR.
     */
    @JsonField(name = {"sp_hint_guide_shown"})
    private boolean spHintGuideShown;
    /**
     * Key prefLongPressGuideShown; merged by OR.
     */
    @JsonField(name = {"sp_long_press_guide_shown"})
    private boolean spLongPressGuideShown;
    /**
     * Key prefJigsawBackground. As with the install channel, empty means unset, and merging fills
     * it only while it is empty.
     */
    @JsonField(name = {"sp_jigsaw_background"})
    @NotNull
    private String spJigsawBackground;
    /**
     * Key prefFreeDiamondDialogShown; merged by OR.
     */
    @JsonField(name = {"sp_free_diamond_dialog_shown"})
    private boolean spFreeDiamondDialogShown;

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public SaveGameSharedPreferenceData(boolean spContinueClicked, Set spUnlockTaskIdSetString, long spLastShowPromotionTimestamp, String spInstallChannel, long spLastLaunchTimestamp, long spLastLocalPushTimestamp, boolean spPrivacyPoliceAgreed, boolean spRateUsDialogShown, boolean spUnlimitedHintsPromotionDialogShown, boolean spCollectDialogShown, boolean spRewardLoadingDialogWhenPaintingShown, boolean spStartPaintingGuideShown, boolean spPaintGuideShown, boolean spHintGuideShown, boolean spLongPressGuideShown, String spJigsawBackground, boolean spFreeDiamondDialogShown, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 | 8 = 10 replaces only the set, with a fresh LinkedHashSet, and the
        // install channel, with an empty string, so null may be passed for those two arguments;
        // every other argument is used as given. Each call creates its own new set, so instances
        // never share a default set.
        this((mask & 1) != 0 ? false : spContinueClicked,
                (mask & 2) != 0 ? new LinkedHashSet() : spUnlockTaskIdSetString,
                (mask & 4) != 0 ? 0L : spLastShowPromotionTimestamp,
                (mask & 8) != 0 ? "" : spInstallChannel,
                (mask & 16) != 0 ? 0L : spLastLaunchTimestamp,
                (mask & 32) != 0 ? 0L : spLastLocalPushTimestamp,
                (mask & 64) != 0 ? false : spPrivacyPoliceAgreed,
                (mask & 128) != 0 ? false : spRateUsDialogShown,
                (mask & 256) != 0 ? false : spUnlimitedHintsPromotionDialogShown,
                (mask & 512) != 0 ? false : spCollectDialogShown,
                (mask & 1024) != 0 ? false : spRewardLoadingDialogWhenPaintingShown,
                (mask & 2048) != 0 ? false : spStartPaintingGuideShown,
                (mask & 4096) != 0 ? false : spPaintGuideShown,
                (mask & 8192) != 0 ? false : spHintGuideShown,
                (mask & 16384) != 0 ? false : spLongPressGuideShown,
                (mask & 32768) != 0 ? "" : spJigsawBackground,
                (mask & 65536) != 0 ? false : spFreeDiamondDialogShown);
    }

    /**
     * A no-argument way to create an instance with every field at its default.
     */
    public SaveGameSharedPreferenceData() {
        // 131071 is 2^17 − 1, which sets all 17 mask bits, so every argument here is ignored and
        // replaced by its default: false, 0, an empty string or a new empty set. The nulls
        // therefore never reach the full constructor's null checks.
        this(false, null, 0, null, 0, 0, false, false, false, false, false, false, false, false, false, null, false, 131071, null);
    }

    public final boolean getSpCollectDialogShown() {
        return this.spCollectDialogShown;
    }

    public final boolean getSpContinueClicked() {
        return this.spContinueClicked;
    }

    public final boolean getSpFreeDiamondDialogShown() {
        return this.spFreeDiamondDialogShown;
    }

    public final boolean getSpHintGuideShown() {
        return this.spHintGuideShown;
    }

    @NotNull
    public final String getSpInstallChannel() {
        return this.spInstallChannel;
    }

    @NotNull
    public final String getSpJigsawBackground() {
        return this.spJigsawBackground;
    }

    public final long getSpLastLaunchTimestamp() {
        return this.spLastLaunchTimestamp;
    }

    public final long getSpLastLocalPushTimestamp() {
        return this.spLastLocalPushTimestamp;
    }

    public final long getSpLastShowPromotionTimestamp() {
        return this.spLastShowPromotionTimestamp;
    }

    public final boolean getSpLongPressGuideShown() {
        return this.spLongPressGuideShown;
    }

    public final boolean getSpPaintGuideShown() {
        return this.spPaintGuideShown;
    }

    public final boolean getSpPrivacyPoliceAgreed() {
        return this.spPrivacyPoliceAgreed;
    }

    public final boolean getSpRateUsDialogShown() {
        return this.spRateUsDialogShown;
    }

    public final boolean getSpRewardLoadingDialogWhenPaintingShown() {
        return this.spRewardLoadingDialogWhenPaintingShown;
    }

    public final boolean getSpStartPaintingGuideShown() {
        return this.spStartPaintingGuideShown;
    }

    public final boolean getSpUnlimitedHintsPromotionDialogShown() {
        return this.spUnlimitedHintsPromotionDialogShown;
    }

    /**
     * Returns the live set, not a copy. Adding to it changes this snapshot and what applyToLocal
     * later writes.
     */
    @NotNull
    public final Set<String> getSpUnlockTaskIdSetString() {
        return this.spUnlockTaskIdSetString;
    }

    /**
     * Folds the device's stored values into this snapshot without losing what either side has.
     * Flags are ORed, the set gets the union, timestamps take the maximum, and strings are filled
     * only when empty. Only this object changes; nothing is written to preferences until
     * applyToLocal runs.
     */
    @Override
    public void mergeLocalData(@NotNull Context context, boolean isAnonymousFirstLogin, boolean isFetchPatternDataDone) {
        // Kotlin's check throws a NullPointerException for a null context before any preference is
        // read.
        Intrinsics.checkNotNullParameter(context, "context");
        boolean continueClicked = this.spContinueClicked;
        // Short-circuit OR: when the field is already true, the stored flag is not read at all.
        this.spContinueClicked = continueClicked || PreferenceUtils.getBoolean(context, "prefAppContinueClicked", false);
        // Union into the existing set in place. For example, {a, b} plus stored {b, c} becomes {a,
        // b, c}.
        this.spUnlockTaskIdSetString.addAll(PreferenceUtils.getStringSet(context, "prefTaskIdSetShownEnterAd"));
        long lastShowPromotionTimestamp = this.spLastShowPromotionTimestamp;
        long storedLastShowPromotionTimestamp = PreferenceUtils.getLong(context, "prefLastChristmasPromotionTimestamp");
        // Keeps the larger timestamp. This 300 and stored 250 give 300; this 100 and stored 250
        // give 250; equal values give that value.
        if (lastShowPromotionTimestamp >= storedLastShowPromotionTimestamp) {
            storedLastShowPromotionTimestamp = lastShowPromotionTimestamp;
        }
        this.spLastShowPromotionTimestamp = storedLastShowPromotionTimestamp;
        // A non-empty channel in the snapshot wins over the stored one; only an empty one is
        // replaced.
        if (this.spInstallChannel.length() == 0) {
            String installChannel = PreferenceUtils.getString(context, "pref_install_channel");
            // A missing stored string becomes empty, so the @NotNull field never holds null.
            if (installChannel == null) {
                installChannel = "";
            }
            this.spInstallChannel = installChannel;
        }
        // Same larger-value rule as the promotion timestamp.
        long lastLaunchTimestamp = this.spLastLaunchTimestamp;
        long storedLastLaunchTimestamp = PreferenceUtils.getLong(context, "prefAppLastLaunchTimestamp");
        if (lastLaunchTimestamp >= storedLastLaunchTimestamp) {
            storedLastLaunchTimestamp = lastLaunchTimestamp;
        }
        this.spLastLaunchTimestamp = storedLastLaunchTimestamp;
        // Same larger-value rule, applied to the local push timestamp.
        long lastLocalPushTimestamp = this.spLastLocalPushTimestamp;
        long storedLastLocalPushTimestamp = PreferenceUtils.getLong(context, "prefAppLastLocalPushTimestamp");
        if (lastLocalPushTimestamp >= storedLastLocalPushTimestamp) {
            storedLastLocalPushTimestamp = lastLocalPushTimestamp;
        }
        this.spLastLocalPushTimestamp = storedLastLocalPushTimestamp;
        boolean privacyPoliceAgreed = this.spPrivacyPoliceAgreed;
        // Once the policy is agreed on either side, the merged value is true; a merge can never
        // turn it back to false.
        this.spPrivacyPoliceAgreed = privacyPoliceAgreed || PreferenceUtils.getBoolean(context, "prefPrivacyPolicyDialogAgreed", false);
        boolean rateUsDialogShown = this.spRateUsDialogShown;
        this.spRateUsDialogShown = rateUsDialogShown || PreferenceUtils.getBoolean(context, "prefRateUsDialogShowed", false);
        boolean unlimitedHintsPromotionDialogShown = this.spUnlimitedHintsPromotionDialogShown;
        this.spUnlimitedHintsPromotionDialogShown = unlimitedHintsPromotionDialogShown || PreferenceUtils.getBoolean(context, "prefUnlimitedHintsPromotionDialogShown", false);
        boolean collectDialogShown = this.spCollectDialogShown;
        this.spCollectDialogShown = collectDialogShown || PreferenceUtils.getBoolean(context, "prefHashShowCollect", false);
        boolean rewardLoadingDialogWhenPaintingShown = this.spRewardLoadingDialogWhenPaintingShown;
        this.spRewardLoadingDialogWhenPaintingShown = rewardLoadingDialogWhenPaintingShown || PreferenceUtils.getBoolean(context, "prefRewardLoadingDialogWhenPaintingShown", false);
        boolean startPaintingGuideShown = this.spStartPaintingGuideShown;
        this.spStartPaintingGuideShown = startPaintingGuideShown || PreferenceUtils.getBoolean(context, "prefStartPaintGuideShown", false);
        boolean paintGuideShown = this.spPaintGuideShown;
        this.spPaintGuideShown = paintGuideShown || PreferenceUtils.getBoolean(context, "prefPaintGuideShown", false);
        boolean hintGuideShown = this.spHintGuideShown;
        this.spHintGuideShown = hintGuideShown || PreferenceUtils.getBoolean(context, "prefHintGuideShown", false);
        boolean longPressGuideShown = this.spLongPressGuideShown;
        this.spLongPressGuideShown = longPressGuideShown || PreferenceUtils.getBoolean(context, "prefLongPressGuideShown", false);
        // Same empty-only fill as the install channel, with the same null-to-empty handling.
        if (this.spJigsawBackground.length() == 0) {
            String jigsawBackground = PreferenceUtils.getString(context, "prefJigsawBackground");
            if (jigsawBackground == null) {
                jigsawBackground = "";
            }
            this.spJigsawBackground = jigsawBackground;
        }
        boolean freeDiamondDialogShown = this.spFreeDiamondDialogShown;
        // The same OR rule written as an if. The result is true when either side is true and false
        // only when both are false.
        if (freeDiamondDialogShown || PreferenceUtils.getBoolean(context, "prefFreeDiamondDialogShown", false)) {
            freeDiamondDialogShown = true;
        }
        this.spFreeDiamondDialogShown = freeDiamondDialogShown;
    }

    public final void setSpCollectDialogShown(boolean spCollectDialogShown) {
        this.spCollectDialogShown = spCollectDialogShown;
    }

    public final void setSpContinueClicked(boolean spContinueClicked) {
        this.spContinueClicked = spContinueClicked;
    }

    public final void setSpFreeDiamondDialogShown(boolean spFreeDiamondDialogShown) {
        this.spFreeDiamondDialogShown = spFreeDiamondDialogShown;
    }

    public final void setSpHintGuideShown(boolean spHintGuideShown) {
        this.spHintGuideShown = spHintGuideShown;
    }

    public final void setSpInstallChannel(@NotNull String spInstallChannel) {
        Intrinsics.checkNotNullParameter(spInstallChannel, "<set-?>");
        this.spInstallChannel = spInstallChannel;
    }

    public final void setSpJigsawBackground(@NotNull String spJigsawBackground) {
        Intrinsics.checkNotNullParameter(spJigsawBackground, "<set-?>");
        this.spJigsawBackground = spJigsawBackground;
    }

    public final void setSpLastLaunchTimestamp(long spLastLaunchTimestamp) {
        this.spLastLaunchTimestamp = spLastLaunchTimestamp;
    }

    public final void setSpLastLocalPushTimestamp(long spLastLocalPushTimestamp) {
        this.spLastLocalPushTimestamp = spLastLocalPushTimestamp;
    }

    public final void setSpLastShowPromotionTimestamp(long spLastShowPromotionTimestamp) {
        this.spLastShowPromotionTimestamp = spLastShowPromotionTimestamp;
    }

    public final void setSpLongPressGuideShown(boolean spLongPressGuideShown) {
        this.spLongPressGuideShown = spLongPressGuideShown;
    }

    public final void setSpPaintGuideShown(boolean spPaintGuideShown) {
        this.spPaintGuideShown = spPaintGuideShown;
    }

    public final void setSpPrivacyPoliceAgreed(boolean spPrivacyPoliceAgreed) {
        this.spPrivacyPoliceAgreed = spPrivacyPoliceAgreed;
    }

    public final void setSpRateUsDialogShown(boolean spRateUsDialogShown) {
        this.spRateUsDialogShown = spRateUsDialogShown;
    }

    public final void setSpRewardLoadingDialogWhenPaintingShown(boolean spRewardLoadingDialogWhenPaintingShown) {
        this.spRewardLoadingDialogWhenPaintingShown = spRewardLoadingDialogWhenPaintingShown;
    }

    public final void setSpStartPaintingGuideShown(boolean spStartPaintingGuideShown) {
        this.spStartPaintingGuideShown = spStartPaintingGuideShown;
    }

    public final void setSpUnlimitedHintsPromotionDialogShown(boolean spUnlimitedHintsPromotionDialogShown) {
        this.spUnlimitedHintsPromotionDialogShown = spUnlimitedHintsPromotionDialogShown;
    }

    /**
     * Stores the given set itself, so later changes the caller makes to it show up in this
     * snapshot.
     */
    public final void setSpUnlockTaskIdSetString(@NotNull Set<String> spUnlockTaskIdSetString) {
        Intrinsics.checkNotNullParameter(spUnlockTaskIdSetString, "<set-?>");
        this.spUnlockTaskIdSetString = spUnlockTaskIdSetString;
    }

    /**
     * Every other constructor ends in this full constructor. It stores the set by reference and
     * rejects a null set or string with a NullPointerException before it assigns any field.
     */
    public SaveGameSharedPreferenceData(boolean spContinueClicked, @NotNull Set<String> spUnlockTaskIdSetString, long spLastShowPromotionTimestamp, @NotNull String spInstallChannel, long spLastLaunchTimestamp, long spLastLocalPushTimestamp, boolean spPrivacyPoliceAgreed, boolean spRateUsDialogShown, boolean spUnlimitedHintsPromotionDialogShown, boolean spCollectDialogShown, boolean spRewardLoadingDialogWhenPaintingShown, boolean spStartPaintingGuideShown, boolean spPaintGuideShown, boolean spHintGuideShown, boolean spLongPressGuideShown, @NotNull String spJigsawBackground, boolean spFreeDiamondDialogShown) {
        Intrinsics.checkNotNullParameter(spUnlockTaskIdSetString, "spUnlockTaskIdSetString");
        Intrinsics.checkNotNullParameter(spInstallChannel, "spInstallChannel");
        Intrinsics.checkNotNullParameter(spJigsawBackground, "spJigsawBackground");
        this.spContinueClicked = spContinueClicked;
        this.spUnlockTaskIdSetString = spUnlockTaskIdSetString;
        this.spLastShowPromotionTimestamp = spLastShowPromotionTimestamp;
        this.spInstallChannel = spInstallChannel;
        this.spLastLaunchTimestamp = spLastLaunchTimestamp;
        this.spLastLocalPushTimestamp = spLastLocalPushTimestamp;
        this.spPrivacyPoliceAgreed = spPrivacyPoliceAgreed;
        this.spRateUsDialogShown = spRateUsDialogShown;
        this.spUnlimitedHintsPromotionDialogShown = spUnlimitedHintsPromotionDialogShown;
        this.spCollectDialogShown = spCollectDialogShown;
        this.spRewardLoadingDialogWhenPaintingShown = spRewardLoadingDialogWhenPaintingShown;
        this.spStartPaintingGuideShown = spStartPaintingGuideShown;
        this.spPaintGuideShown = spPaintGuideShown;
        this.spHintGuideShown = spHintGuideShown;
        this.spLongPressGuideShown = spLongPressGuideShown;
        this.spJigsawBackground = spJigsawBackground;
        this.spFreeDiamondDialogShown = spFreeDiamondDialogShown;
    }

    /**
     * Holds the factory that reads preferences. It has no state of its own.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. This constructor delegates to the private one, and the
         * outer class creates its single Companion through it.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @WorkerThread
        public final void clearLocalData(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @WorkerThread
        @NotNull
        public final SaveGameSharedPreferenceData getLocalData(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            boolean continueClicked = PreferenceUtils.getBoolean(context, "prefAppContinueClicked", false);
            // The set goes to the constructor as returned. If PreferenceUtils gave null here, the
            // constructor's null check would throw.
            Set stringSet = PreferenceUtils.getStringSet(context, "prefTaskIdSetShownEnterAd");
            long lastShowPromotionTimestamp = PreferenceUtils.getLong(context, "prefLastChristmasPromotionTimestamp");
            // Both strings are turned from null into empty before construction, because the
            // constructor rejects null strings.
            String installChannel = PreferenceUtils.getString(context, "pref_install_channel");
            if (installChannel == null) {
                installChannel = "";
            }
            String jigsawBackground = PreferenceUtils.getString(context, "prefJigsawBackground");
            // Arguments follow the constructor's order exactly. The key used for each position
            // must match the key used for that field in mergeLocalData and applyToLocal.
            SaveGameSharedPreferenceData saveGameSharedPreferenceData = new SaveGameSharedPreferenceData(continueClicked, stringSet, lastShowPromotionTimestamp, installChannel, PreferenceUtils.getLong(context, "prefAppLastLaunchTimestamp"), PreferenceUtils.getLong(context, "prefAppLastLocalPushTimestamp"), PreferenceUtils.getBoolean(context, "prefPrivacyPolicyDialogAgreed", false), PreferenceUtils.getBoolean(context, "prefRateUsDialogShowed", false), PreferenceUtils.getBoolean(context, "prefUnlimitedHintsPromotionDialogShown", false), PreferenceUtils.getBoolean(context, "prefHashShowCollect", false), PreferenceUtils.getBoolean(context, "prefRewardLoadingDialogWhenPaintingShown", false), PreferenceUtils.getBoolean(context, "prefStartPaintGuideShown", false), PreferenceUtils.getBoolean(context, "prefPaintGuideShown", false), PreferenceUtils.getBoolean(context, "prefHintGuideShown", false), PreferenceUtils.getBoolean(context, "prefLongPressGuideShown", false), jigsawBackground == null ? "" : jigsawBackground, PreferenceUtils.getBoolean(context, "prefFreeDiamondDialogShown", false));
            return saveGameSharedPreferenceData;
        }
    }

    /**
     * Writes the snapshot back to preferences as it is, replacing stored values rather than
     * merging them, so a field that is false overwrites a stored true. Each key is read first and
     * written only when it differs. Calling mergeLocalData before this is what keeps stored true
     * flags and newer stored timestamps from being lost.
     */
    @Override
    public void applyToLocal(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean storedContinueClicked = PreferenceUtils.getBoolean(context, "prefAppContinueClicked", false);
        boolean continueClicked = this.spContinueClicked;
        // No write happens when the stored flag already equals the field.
        if (storedContinueClicked != continueClicked) {
            PreferenceUtils.putBoolean(context, "prefAppContinueClicked", continueClicked);
        }
        // Intrinsics.areEqual is a null-safe equals. Sets compare by content, so the same ids in a
        // different order count as equal and are not rewritten.
        if (!Intrinsics.areEqual(PreferenceUtils.getStringSet(context, "prefTaskIdSetShownEnterAd"), this.spUnlockTaskIdSetString)) {
            PreferenceUtils.putStringSet(context, "prefTaskIdSetShownEnterAd", this.spUnlockTaskIdSetString);
        }
        long storedLastShowPromotionTimestamp = PreferenceUtils.getLong(context, "prefLastChristmasPromotionTimestamp");
        long lastShowPromotionTimestamp = this.spLastShowPromotionTimestamp;
        // Stored 250 with field 300 writes 300; equal values write nothing. A smaller field value
        // is also written, since no maximum is taken here.
        if (storedLastShowPromotionTimestamp != lastShowPromotionTimestamp) {
            PreferenceUtils.putLong(context, "prefLastChristmasPromotionTimestamp", lastShowPromotionTimestamp);
        }
        // A stored null compared with an empty field counts as different, so an empty string gets
        // written under the key.
        if (!Intrinsics.areEqual(PreferenceUtils.getString(context, "pref_install_channel"), this.spInstallChannel)) {
            PreferenceUtils.putString(context, "pref_install_channel", this.spInstallChannel);
        }
        long storedLastLaunchTimestamp = PreferenceUtils.getLong(context, "prefAppLastLaunchTimestamp");
        long lastLaunchTimestamp = this.spLastLaunchTimestamp;
        if (storedLastLaunchTimestamp != lastLaunchTimestamp) {
            PreferenceUtils.putLong(context, "prefAppLastLaunchTimestamp", lastLaunchTimestamp);
        }
        long storedLastLocalPushTimestamp = PreferenceUtils.getLong(context, "prefAppLastLocalPushTimestamp");
        long lastLocalPushTimestamp = this.spLastLocalPushTimestamp;
        if (storedLastLocalPushTimestamp != lastLocalPushTimestamp) {
            PreferenceUtils.putLong(context, "prefAppLastLocalPushTimestamp", lastLocalPushTimestamp);
        }
        boolean storedPrivacyPoliceAgreed = PreferenceUtils.getBoolean(context, "prefPrivacyPolicyDialogAgreed", false);
        boolean privacyPoliceAgreed = this.spPrivacyPoliceAgreed;
        // Here a false field does replace a stored true, unlike in mergeLocalData.
        if (storedPrivacyPoliceAgreed != privacyPoliceAgreed) {
            PreferenceUtils.putBoolean(context, "prefPrivacyPolicyDialogAgreed", privacyPoliceAgreed);
        }
        boolean storedRateUsDialogShown = PreferenceUtils.getBoolean(context, "prefRateUsDialogShowed", false);
        boolean rateUsDialogShown = this.spRateUsDialogShown;
        if (storedRateUsDialogShown != rateUsDialogShown) {
            PreferenceUtils.putBoolean(context, "prefRateUsDialogShowed", rateUsDialogShown);
        }
        boolean storedUnlimitedHintsPromotionDialogShown = PreferenceUtils.getBoolean(context, "prefUnlimitedHintsPromotionDialogShown", false);
        boolean unlimitedHintsPromotionDialogShown = this.spUnlimitedHintsPromotionDialogShown;
        if (storedUnlimitedHintsPromotionDialogShown != unlimitedHintsPromotionDialogShown) {
            PreferenceUtils.putBoolean(context, "prefUnlimitedHintsPromotionDialogShown", unlimitedHintsPromotionDialogShown);
        }
        boolean storedCollectDialogShown = PreferenceUtils.getBoolean(context, "prefHashShowCollect", false);
        boolean collectDialogShown = this.spCollectDialogShown;
        if (storedCollectDialogShown != collectDialogShown) {
            PreferenceUtils.putBoolean(context, "prefHashShowCollect", collectDialogShown);
        }
        boolean storedRewardLoadingDialogWhenPaintingShown = PreferenceUtils.getBoolean(context, "prefRewardLoadingDialogWhenPaintingShown", false);
        boolean rewardLoadingDialogWhenPaintingShown = this.spRewardLoadingDialogWhenPaintingShown;
        if (storedRewardLoadingDialogWhenPaintingShown != rewardLoadingDialogWhenPaintingShown) {
            PreferenceUtils.putBoolean(context, "prefRewardLoadingDialogWhenPaintingShown", rewardLoadingDialogWhenPaintingShown);
        }
        boolean storedStartPaintingGuideShown = PreferenceUtils.getBoolean(context, "prefStartPaintGuideShown", false);
        boolean startPaintingGuideShown = this.spStartPaintingGuideShown;
        if (storedStartPaintingGuideShown != startPaintingGuideShown) {
            PreferenceUtils.putBoolean(context, "prefStartPaintGuideShown", startPaintingGuideShown);
        }
        boolean storedPaintGuideShown = PreferenceUtils.getBoolean(context, "prefPaintGuideShown", false);
        boolean paintGuideShown = this.spPaintGuideShown;
        if (storedPaintGuideShown != paintGuideShown) {
            PreferenceUtils.putBoolean(context, "prefPaintGuideShown", paintGuideShown);
        }
        boolean storedHintGuideShown = PreferenceUtils.getBoolean(context, "prefHintGuideShown", false);
        boolean hintGuideShown = this.spHintGuideShown;
        if (storedHintGuideShown != hintGuideShown) {
            PreferenceUtils.putBoolean(context, "prefHintGuideShown", hintGuideShown);
        }
        boolean storedLongPressGuideShown = PreferenceUtils.getBoolean(context, "prefLongPressGuideShown", false);
        boolean longPressGuideShown = this.spLongPressGuideShown;
        if (storedLongPressGuideShown != longPressGuideShown) {
            PreferenceUtils.putBoolean(context, "prefLongPressGuideShown", longPressGuideShown);
        }
        // Same null-aware comparison as the install channel; a stored null is replaced by the
        // field's string, even an empty one.
        if (!Intrinsics.areEqual(PreferenceUtils.getString(context, "prefJigsawBackground"), this.spJigsawBackground)) {
            PreferenceUtils.putString(context, "prefJigsawBackground", this.spJigsawBackground);
        }
        boolean storedFreeDiamondDialogShown = PreferenceUtils.getBoolean(context, "prefFreeDiamondDialogShown", false);
        boolean freeDiamondDialogShown = this.spFreeDiamondDialogShown;
        // The last key. Every field has now been compared against its own key in the same order
        // that getLocalData reads them.
        if (storedFreeDiamondDialogShown != freeDiamondDialogShown) {
            PreferenceUtils.putBoolean(context, "prefFreeDiamondDialogShown", freeDiamondDialogShown);
        }
    }
}
