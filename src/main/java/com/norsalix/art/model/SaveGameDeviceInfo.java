/*
 * Records which device produced a save and when, as a device id from CloudSyncManager and a
 * wall-clock time in milliseconds. Both getLocalData and mergeLocalData stamp the current device
 * and time, so a merge overwrites any parsed values. applyToLocal writes nothing back to the
 * device.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.CloudSyncManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonObject
public final class SaveGameDeviceInfo extends SaveGameBaseData {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @JsonField(name = "instance_id")
    @Nullable private String instanceId;
    @JsonField(name = "timestamp")
    @Nullable private Long timestamp;

    @Nullable
    public final String getInstanceId() {
        return this.instanceId;
    }

    @Nullable
    public final Long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public void mergeLocalData(@NotNull Context context, boolean ignoreExisting, boolean coinsMax) {
        // Both flags are ignored; the id and time always come from this device at the moment of
        // the call.
        this.instanceId = CloudSyncManager.getDeviceId(context);
        this.timestamp = System.currentTimeMillis();
    }

    public final void setInstanceId(@Nullable String instanceId) {
        this.instanceId = instanceId;
    }

    public final void setTimestamp(@Nullable Long timestamp) {
        this.timestamp = timestamp;
    }

    public SaveGameDeviceInfo(@Nullable String instanceId, @Nullable Long timestamp) {
        this.instanceId = instanceId;
        this.timestamp = timestamp;
    }

    public SaveGameDeviceInfo(String str, Long l, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask selects an empty id and bit 2 a zero timestamp. The no-argument
        // constructor passes 3, which sets both defaults rather than leaving nulls.
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? Long.valueOf(0L) : l);
    }

    public SaveGameDeviceInfo() {
        this(null, null, 3, null);
    }

    @Override
    public void applyToLocal(@NotNull Context context) {
    }

    public static final class Companion {

        @WorkerThread
        @NotNull
        public final SaveGameDeviceInfo getLocalData(@NotNull Context context) {
            // Sets the same values that mergeLocalData would, but builds them into a new object.
            String instanceId = CloudSyncManager.getDeviceId(context);
            Long timestamp = System.currentTimeMillis();
            return new SaveGameDeviceInfo(instanceId, timestamp);
        }


        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
