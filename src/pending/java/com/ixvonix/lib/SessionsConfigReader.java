/*
 * Reads Firebase Sessions settings from the app manifest meta-data once, in the constructor, and
 * answers each query from that bundle. Each getter returns null when its key is absent, and
 * updateSettings has nothing to fetch, so it returns Unit at once. A missing meta-data bundle
 * becomes an empty one, and a failed package lookup is rethrown unchecked from the constructor.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionsConfigReader implements SessionSettingsSource {

    public final Bundle metaData;

    public SessionsConfigReader(@NotNull Context context) {
        try {
            // 128 is PackageManager.GET_META_DATA; without that flag the returned ApplicationInfo
            // has no meta-data.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle != null) {
                this.metaData = bundle;
            } else {
                // Replacing null with Bundle.EMPTY lets the getters call containsKey without null
                // checks.
                this.metaData = Bundle.EMPTY;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // com.ixvonix.lib.SessionSettingsSource
    @Nullable
    public Object updateSettings(@NotNull Continuation<? super Unit> continuation) {
        // Returns immediately without suspending, since these values are fixed at construction.
        return Unit.INSTANCE;
    }

    @Override // com.ixvonix.lib.SessionSettingsSource
    @Nullable
    public Double samplingRate() {
        // Checking containsKey first makes an absent key give null instead of getDouble's default
        // of 0.0.
        if (this.metaData.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(this.metaData.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override // com.ixvonix.lib.SessionSettingsSource
    @Nullable
    public Boolean sessionEnabled() {
        if (this.metaData.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(this.metaData.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override // com.ixvonix.lib.SessionSettingsSource
    @Nullable
    public DurationValue sessionRestartTimeout() {
        if (this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored integer is converted as seconds; for example, 1800 yields a 1800-second
            // duration wrapped in a DurationValue.
            return new DurationValue(SaveFileRegistry.toDuration(this.metaData.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnitKind.SECONDS));
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
