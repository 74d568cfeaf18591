/*
 * Holds five display and feedback settings for a saved game and moves them between the save and
 * the app's preferences through PreferenceUtils, with one preference key per field. getLocalData
 * builds an instance from the preferences, and applyToLocal writes each field back only where it
 * differs from the stored value. mergeLocalData refreshes the fields from the preferences only
 * when asked to overwrite. A missing preference falls back to highlight area 3, the
 * BooleanConstants vibration and paint-effect values, or true for the two show flags.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.PreferenceUtils;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class SaveGameSettingsData extends SaveGameBaseData {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @JsonField(name = "fill_animation")
    private boolean fillAnimation;
    @JsonField(name = "finish_vibration")
    private boolean finishVibration;
    /**
     * Stored under prefHighlightAreaPattern. No range is enforced here, and the default is 3.
     */
    @JsonField(name = "highlight_area")
    private int highlightArea;
    @JsonField(name = "show_complete_in_library")
    private boolean showCompleteInLibrary;
    @JsonField(name = "show_double_hints_gift")
    private boolean showDoubleHintsGift;

    // Each set bit of the mask replaces the matching argument with its default value.
    public SaveGameSettingsData(int highlightArea, boolean finishVibration, boolean fillAnimation, boolean showDoubleHintsGift, boolean showCompleteInLibrary, int mask, DefaultConstructorMarker marker) {
        // The Boolean constants are unboxed here, so each must be non-null whenever a mask bit
        // selects it.
        this((mask & 1) != 0 ? 3 : highlightArea, (mask & 2) != 0 ? BooleanConstants.vibrateDefaultValue : finishVibration, (mask & 4) != 0 ? BooleanConstants.paintAnimEffect : fillAnimation, (mask & 8) != 0 ? true : showDoubleHintsGift, (mask & 16) != 0 ? true : showCompleteInLibrary);
    }

    @Override
    public void applyToLocal(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The stored value is read with the same default that getLocalData uses, so a key that was
        // never written counts as holding that default. A saved value equal to the default
        // therefore writes nothing. getInt takes the default before the key, while getBoolean
        // takes the key first.
        int storedHighlightArea = PreferenceUtils.getInt(context, 3, "prefHighlightAreaPattern");
        int highlightArea = this.highlightArea;
        if (storedHighlightArea != highlightArea) {
            PreferenceUtils.putInt(context, highlightArea, "prefHighlightAreaPattern");
        }
        Boolean VIBRATE_DEFAULT_VALUE = BooleanConstants.vibrateDefaultValue;
        // Throws NullPointerException naming the constant if it is null, before it is unboxed on
        // the next line.
        Intrinsics.checkNotNullExpressionValue(VIBRATE_DEFAULT_VALUE, "vibrateDefaultValue");
        boolean storedFinishVibration = PreferenceUtils.getBoolean(context, "prefFinishedVibration", VIBRATE_DEFAULT_VALUE.booleanValue());
        boolean finishVibration = this.finishVibration;
        if (storedFinishVibration != finishVibration) {
            PreferenceUtils.putBoolean(context, "prefFinishedVibration", finishVibration);
        }
        Boolean PAINT_EFFECT__DEFAULT_VALUE = BooleanConstants.paintAnimEffect;
        Intrinsics.checkNotNullExpressionValue(PAINT_EFFECT__DEFAULT_VALUE, "paintAnimEffect");
        boolean storedFillAnimation = PreferenceUtils.getBoolean(context, "prefAnimEffectThumbnail", PAINT_EFFECT__DEFAULT_VALUE.booleanValue());
        boolean fillAnimation = this.fillAnimation;
        if (storedFillAnimation != fillAnimation) {
            PreferenceUtils.putBoolean(context, "prefAnimEffectThumbnail", fillAnimation);
        }
        // These two flags fall back to true, the same as the masked constructor's defaults.
        boolean storedShowDoubleHints = PreferenceUtils.getBoolean(context, "prefShowDoubleHints", true);
        boolean showDoubleHintsGift = this.showDoubleHintsGift;
        if (storedShowDoubleHints != showDoubleHintsGift) {
            PreferenceUtils.putBoolean(context, "prefShowDoubleHints", showDoubleHintsGift);
        }
        boolean storedShowComplete = PreferenceUtils.getBoolean(context, "prefShowCompleteInLibrary", true);
        boolean showCompleteInLibrary = this.showCompleteInLibrary;
        if (storedShowComplete != showCompleteInLibrary) {
            PreferenceUtils.putBoolean(context, "prefShowCompleteInLibrary", showCompleteInLibrary);
        }
    }

    public final boolean getFillAnimation() {
        return this.fillAnimation;
    }

    public final boolean getFinishVibration() {
        return this.finishVibration;
    }

    public final int getHighlightArea() {
        return this.highlightArea;
    }

    public final boolean getShowCompleteInLibrary() {
        return this.showCompleteInLibrary;
    }

    public final boolean getShowDoubleHintsGift() {
        return this.showDoubleHintsGift;
    }

    @Override
    public void mergeLocalData(@NotNull Context context, boolean overwriteWithLocal, boolean secondaryOption) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (overwriteWithLocal) {
            // Each field's current value is the fallback, so a preference that was never written
            // leaves the saved value in place rather than resetting it to the defaults
            // getLocalData uses.
            this.highlightArea = PreferenceUtils.getInt(context, this.highlightArea, "prefHighlightAreaPattern");
            this.finishVibration = PreferenceUtils.getBoolean(context, "prefFinishedVibration", this.finishVibration);
            this.fillAnimation = PreferenceUtils.getBoolean(context, "prefAnimEffectThumbnail", this.fillAnimation);
            this.showDoubleHintsGift = PreferenceUtils.getBoolean(context, "prefShowDoubleHints", this.showDoubleHintsGift);
            this.showCompleteInLibrary = PreferenceUtils.getBoolean(context, "prefShowCompleteInLibrary", this.showCompleteInLibrary);
        }
    }

    /**
     * The JSON mapper fills every field during parsing through these setters.
     */
    public final void setFillAnimation(boolean fillAnimation) {
        this.fillAnimation = fillAnimation;
    }

    public final void setFinishVibration(boolean finishVibration) {
        this.finishVibration = finishVibration;
    }

    public final void setHighlightArea(int highlightArea) {
        this.highlightArea = highlightArea;
    }

    public final void setShowCompleteInLibrary(boolean showCompleteInLibrary) {
        this.showCompleteInLibrary = showCompleteInLibrary;
    }

    public final void setShowDoubleHintsGift(boolean showDoubleHintsGift) {
        this.showDoubleHintsGift = showDoubleHintsGift;
    }

    /**
     * The argument order (area, vibration, animation, hints gift, complete in library) differs
     * from the JSON key order. getLocalData and the masked constructor pass values in this order.
     */
    public SaveGameSettingsData(int highlightArea, boolean finishVibration, boolean fillAnimation, boolean showDoubleHintsGift, boolean showCompleteInLibrary) {
        this.highlightArea = highlightArea;
        this.finishVibration = finishVibration;
        this.fillAnimation = fillAnimation;
        this.showDoubleHintsGift = showDoubleHintsGift;
        this.showCompleteInLibrary = showCompleteInLibrary;
    }

    public SaveGameSettingsData() {
        // Mask 31 is binary 11111, which sets all five bits, so every placeholder argument is
        // replaced: 3, vibrateDefaultValue, paintAnimEffect, true, true.
        this(0, false, false, false, false, 31, null);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @WorkerThread
        public final void clearLocalData(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @WorkerThread
        @NotNull
        public final SaveGameSettingsData getLocalData(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Uses the same keys and defaults as applyToLocal, so an instance from getLocalData
            // that is applied straight back writes no preference.
            int highlightArea = PreferenceUtils.getInt(context, 3, "prefHighlightAreaPattern");
            Boolean VIBRATE_DEFAULT_VALUE = BooleanConstants.vibrateDefaultValue;
            Intrinsics.checkNotNullExpressionValue(VIBRATE_DEFAULT_VALUE, "vibrateDefaultValue");
            boolean finishVibration = PreferenceUtils.getBoolean(context, "prefFinishedVibration", VIBRATE_DEFAULT_VALUE.booleanValue());
            Boolean PAINT_EFFECT__DEFAULT_VALUE = BooleanConstants.paintAnimEffect;
            Intrinsics.checkNotNullExpressionValue(PAINT_EFFECT__DEFAULT_VALUE, "paintAnimEffect");
            // The last three settings are read inline as arguments, evaluated left to right in
            // constructor order.
            return new SaveGameSettingsData(highlightArea, finishVibration, PreferenceUtils.getBoolean(context, "prefAnimEffectThumbnail", PAINT_EFFECT__DEFAULT_VALUE.booleanValue()), PreferenceUtils.getBoolean(context, "prefShowDoubleHints", true), PreferenceUtils.getBoolean(context, "prefShowCompleteInLibrary", true));
        }
    }
}
