/*
 * Holds one immutable set of device details with value semantics: equals compares all eleven
 * fields, hashCode folds all eleven into one int and toString prints them all as name=value pairs.
 * The three methods visit the fields in declaration order, and every field is final and set once
 * in the constructor. A field added to hashCode must also be compared in equals, or equal objects
 * could hash differently.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value object of device details; os is always "android" and is not a constructor argument.
 */
public final class DeviceInfo2 {
    @NotNull
    public final String manufacturer;
    @NotNull
    public final String model;
    @NotNull
    public final String hwVersion;

    public final boolean isTablet;

    @NotNull
    public final String os;
    @NotNull
    public final String osVersion;

    public final int apiLevel;
    @NotNull
    public final String language;
    @NotNull
    public final String mobileCarrier;

    public final float screenDensity;

    public final long dbtMs;

    /**
     * The ten arguments follow field order with os left out, so osVersion comes right after
     * isTablet; swapping two adjacent String arguments still compiles.
     */
    public DeviceInfo2(@NotNull String manufacturer, @NotNull String model, @NotNull String hwVersion, boolean isTablet, @NotNull String osVersion, int apiLevel,
                      @NotNull String language, @NotNull String mobileCarrier, float screenDensity, long dbtMs) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.hwVersion = hwVersion;
        this.isTablet = isTablet;
        // Fixed here, so two instances can never differ on os; it still counts in equals, hashCode
        // and toString.
        this.os = "android";
        this.osVersion = osVersion;
        this.apiLevel = apiLevel;
        this.language = language;
        this.mobileCarrier = mobileCarrier;
        this.screenDensity = screenDensity;
        this.dbtMs = dbtMs;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        // Identity skips the eleven comparisons; a null argument fails the instanceof test below
        // and returns false.
        if (this == object) {
            return true;
        } else if (!(object instanceof DeviceInfo2)) {
            return false;
        } else {
            DeviceInfo2 other = (DeviceInfo2) object;
            // Intrinsics.areEqual is a null-tolerant equals, and the first differing field ends
            // the check.
            if (!Intrinsics.areEqual(this.manufacturer, other.manufacturer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.model, other.model)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hwVersion, other.hwVersion)) {
                return false;
            } else if (this.isTablet != other.isTablet) {
                return false;
            } else if (!Intrinsics.areEqual(this.os, other.os)) {
                return false;
            } else if (!Intrinsics.areEqual(this.osVersion, other.osVersion)) {
                return false;
            } else if (this.apiLevel != other.apiLevel) {
                return false;
            } else if (!Intrinsics.areEqual(this.language, other.language)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mobileCarrier, other.mobileCarrier)) {
                return false;
            } else if (Float.compare(this.screenDensity, other.screenDensity) != 0) {
                return false;
            } else {
                return this.dbtMs == other.dbtMs;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals compares them; reordering changes hash
        // values but not equality.
        byte prime = 31;
        // Starts from the manufacturer's hash times 31; each later call passes the running result
        // and 31 along with one field.
        int result = this.manufacturer.hashCode() * prime;
        result = HashUtils.accumulateHash(this.model, result, prime);
        result = HashUtils.accumulateHash(this.hwVersion, result, prime);
        // The boolean counts as 1 or 0 before multiplying, as in generated data classes.
        int tablet = this.isTablet ? 1 : 0;
        // Worked: a running result of 10 with isTablet true gives (10 + 1) * 31 = 341; with false,
        // 310.
        result = (result + tablet) * prime;
        result = HashUtils.accumulateHash(this.os, result, prime);
        result = HashUtils.accumulateHash(this.osVersion, result, prime);
        result = LogUtil.accumulateHash(this.apiLevel, result, prime);
        result = HashUtils.accumulateHash(this.language, result, prime);
        result = HashUtils.accumulateHash(this.mobileCarrier, result, prime);
        result = GlideRequests.accumulateHash(this.screenDensity, result, prime);
        // dbtMs is added last without a multiply; Long.hashCode xors the high and low 32 bits, so
        // a dbtMs of 5 adds 5.
        return Long.hashCode(this.dbtMs) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        // The printed prefix is DeviceInfo, not the class name, so searches in logs must use that
        // text.
        StringBuilder builder = FileUtils.newStringBuilder("DeviceInfo(manufacturer=");
        builder.append(this.manufacturer);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", hwVersion=");
        builder.append(this.hwVersion);
        // Booleans, ints, floats and longs append in their String.valueOf forms, so a tablet
        // prints isTablet=true and a density of 2 prints screenDensity=2.0.
        builder.append(", isTablet=");
        builder.append(this.isTablet);
        builder.append(", os=");
        builder.append(this.os);
        builder.append(", osVersion=");
        builder.append(this.osVersion);
        builder.append(", apiLevel=");
        builder.append(this.apiLevel);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", mobileCarrier=");
        builder.append(this.mobileCarrier);
        builder.append(", screenDensity=");
        builder.append(this.screenDensity);
        builder.append(", dbtMs=");
        builder.append(this.dbtMs);
        builder.append(')');
        return builder.toString();
    }

}
