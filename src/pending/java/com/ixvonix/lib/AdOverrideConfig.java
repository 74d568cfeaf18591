/*
 * Abstract AutoValue value type holding nullable settings and a nullable override type; the enum's
 * static block maps numeric codes to its two constants.
 */
package com.ixvonix.lib;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdOverrideConfig {

    public enum OverrideType {
        NOT_SET,
        EVENT_OVERRIDE;

        static {
            // Lookup by numeric value; the map is built but not kept
            SparseArray<OverrideType> array = new SparseArray<>();
            array.put(0, NOT_SET);
            array.put(5, EVENT_OVERRIDE);
        }

        private OverrideType() {
        }
    }

    @Nullable
    public abstract Settings getSettings();

    @Nullable
    public abstract OverrideType getOverrideType();


}
