/*
 * Holds saved progress (check-in days, finished task ids, claimed levels, a submitted email and
 * three one-time flags) and persists it as one Gson JSON string under a fixed preferences key. A
 * single shared instance is built lazily through the companion's getSaveInfo, which runs the
 * loader once, and every later caller sees and mutates that same object. Setters change memory
 * only. Nothing is written until save or one of the saveShown/saveSubmit helpers runs, and each of
 * these rewrites the whole JSON record.
 */
package com.norsalix.art.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.Lazy;
import com.ixvonix.lib.PrefsCompat;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class Xmas2023SaveInfo {

    /**
     * The SerializedName values fix the JSON field names, so renaming a Java field does not change the stored
     * key. Changing a value makes older saved data stop loading into that field.
     */
    @SerializedName(value = "checkInDaySet")
    @NotNull
    private Set<Integer> checkInDaySet;
    @SerializedName(value = "finishTaskIdSet")
    @NotNull
    private Set<String> finishTaskIdSet;
    @SerializedName(value = "claimedLevelSet")
    @NotNull
    private Set<Integer> claimedLevelSet;
    @SerializedName(value = "submittedEmail")
    @NotNull
    private String submittedEmail;
    @SerializedName(value = "shownGuideDialog")
    private boolean shownGuideDialog;
    @SerializedName(value = "shownSubmitDialog")
    private boolean shownSubmitDialog;
    @SerializedName(value = "collectRemainingReward")
    private boolean collectRemainingReward;

    /**
     * Returns the live set, not a copy, so a caller that adds to it changes the shared instance
     * directly; the change reaches storage only at the next save.
     */
    @NotNull
    public final Set<Integer> getCheckInDaySet() {
        return this.checkInDaySet;
    }

    /**
     * The given set is stored by reference, so later changes the caller makes to it also show up
     * here.
     */
    public final void setCheckInDaySet(@NotNull Set<Integer> checkInDaySet) {
        Intrinsics.checkNotNullParameter(checkInDaySet, "<set-?>");
        this.checkInDaySet = checkInDaySet;
    }

    @NotNull
    public final Set<String> getFinishTaskIdSet() {
        return this.finishTaskIdSet;
    }

    public final void setFinishTaskIdSet(@NotNull Set<String> finishTaskIdSet) {
        Intrinsics.checkNotNullParameter(finishTaskIdSet, "<set-?>");
        this.finishTaskIdSet = finishTaskIdSet;
    }

    @NotNull
    public final Set<Integer> getClaimedLevelSet() {
        return this.claimedLevelSet;
    }

    public final void setClaimedLevelSet(@NotNull Set<Integer> claimedLevelSet) {
        Intrinsics.checkNotNullParameter(claimedLevelSet, "<set-?>");
        this.claimedLevelSet = claimedLevelSet;
    }

    @NotNull
    public final String getSubmittedEmail() {
        return this.submittedEmail;
    }

    public final boolean getShownGuideDialog() {
        return this.shownGuideDialog;
    }

    public final boolean getShownSubmitDialog() {
        return this.shownSubmitDialog;
    }

    public final boolean getCollectRemainingReward() {
        return this.collectRemainingReward;
    }

    public final void setSubmittedEmail(@NotNull String submittedEmail) {
        Intrinsics.checkNotNullParameter(submittedEmail, "<set-?>");
        this.submittedEmail = submittedEmail;
    }

    public final void setShownGuideDialog(boolean shownGuideDialog) {
        this.shownGuideDialog = shownGuideDialog;
    }

    public final void setShownSubmitDialog(boolean shownSubmitDialog) {
        this.shownSubmitDialog = shownSubmitDialog;
    }

    public final void setCollectRemainingReward(boolean collectRemainingReward) {
        this.collectRemainingReward = collectRemainingReward;
    }

    public Xmas2023SaveInfo() {
        // Mask 127 is binary 1111111, which sets all seven bits, so every argument is replaced by
        // its default: three new empty LinkedHashSets, an empty email and false flags. The nulls
        // passed here are never stored.
        this(null, null, null, null, false, false, false, 127, null);
    }

    // Bits in mask mark the arguments that take their default values.
    public /* synthetic */ Xmas2023SaveInfo(Set checkInDaySet, Set finishTaskIdSet, Set claimedLevelSet, String submittedEmail, boolean shownGuideDialog, boolean shownSubmitDialog, boolean collectRemainingReward, int mask, DefaultConstructorMarker marker) {
        // Bits test the arguments in order: 1 checkInDaySet, 2 finishTaskIdSet, 4 claimedLevelSet,
        // 8 submittedEmail, and 16, 32 and 64 the three flags. For example, mask 8 keeps every
        // given value but sets the email to "". LinkedHashSet keeps insertion order, so the saved
        // JSON arrays list items in the order they were added.
        this((mask & 1) != 0 ? new LinkedHashSet() : checkInDaySet, (mask & 2) != 0 ? new LinkedHashSet() : finishTaskIdSet, (mask & 4) != 0 ? new LinkedHashSet() : claimedLevelSet, (mask & 8) != 0 ? "" : submittedEmail, (mask & 16) != 0 ? false : shownGuideDialog, (mask & 32) != 0 ? false : shownSubmitDialog, (mask & 64) != 0 ? false : collectRemainingReward);
    }

    /**
     * Null sets or a null email throw before any field is assigned; the booleans need no check.
     */
    public Xmas2023SaveInfo(@NotNull Set<Integer> checkInDaySet, @NotNull Set<String> finishTaskIdSet, @NotNull Set<Integer> claimedLevelSet, @NotNull String submittedEmail, boolean shownGuideDialog, boolean shownSubmitDialog, boolean collectRemainingReward) {
        Intrinsics.checkNotNullParameter(checkInDaySet, "checkInDaySet");
        Intrinsics.checkNotNullParameter(finishTaskIdSet, "finishTaskIdSet");
        Intrinsics.checkNotNullParameter(claimedLevelSet, "claimedLevelSet");
        Intrinsics.checkNotNullParameter(submittedEmail, "submittedEmail");
        this.checkInDaySet = checkInDaySet;
        this.finishTaskIdSet = finishTaskIdSet;
        this.claimedLevelSet = claimedLevelSet;
        this.submittedEmail = submittedEmail;
        this.shownGuideDialog = shownGuideDialog;
        this.shownSubmitDialog = shownSubmitDialog;
        this.collectRemainingReward = collectRemainingReward;
    }

    /**
     * Serializes every field of this instance, so a save from any instance overwrites the whole
     * stored record with that instance's state.
     */
    public final void save(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String key = Companion.getSavedKey();
        String json = new Gson().toJson(this);
        // Below API 26 the value is stored through sc.k instead of the context's preferences
        if (Build.VERSION.SDK_INT < 26) {
            // Both branches write the same key into a store named "misc_prefs".
            PrefsCompat.put(key, json, PrefsCompat.getPreferences("misc_prefs"));
        } else {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("misc_prefs", 0);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so the call returns without waiting for the disk write.
            sharedPreferences.edit().putString(key, json).apply();
        }
    }

    public final void saveShownGuideDialog(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The flag must be set before save so that the serialized JSON includes it.
        this.shownGuideDialog = true;
        save(context);
    }

    public final void saveShownSubmitDialog(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.shownSubmitDialog = true;
        save(context);
    }

    public final void saveSubmitEmail(@NotNull Context context, @NotNull String email) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(email, "email");
        // The email is stored as given, with no format check, and an empty string is accepted.
        this.submittedEmail = email;
        save(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The loader reads back with this same key, so changing it leaves earlier saved data
         * unreachable.
         */
        final String getSavedKey() {
            return "prefXmas2023SaveInfo";
        }

        @NotNull
        public final Xmas2023SaveInfo getSaveInfo() {
            // The first call runs Xmas2023SaveInfoLoader.invoke. LazyKt.lazy is synchronized by
            // default, so the load happens once even when first calls run concurrently, and every
            // later call returns that same object.
            return Xmas2023SaveInfo.saveInfoDelegate.getValue();
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Only the Lazy wrapper is created when the class initializes; stored data is read on the
     * first getValue.
     */
    private static final Lazy<Xmas2023SaveInfo> saveInfoDelegate = LazyKt.lazy(Xmas2023SaveInfoLoader.INSTANCE);
}
