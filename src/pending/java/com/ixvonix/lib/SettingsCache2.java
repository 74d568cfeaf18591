/*
 * Holds a map whose access is marked as guarded by this instance's lock, alongside a provider of
 * Signal values.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

public final class SettingsCache2 {

    @GuardedBy("this")
    public final HashMap cache = new HashMap<>();

    public final Provider2<Signal> prefs;

    @VisibleForTesting
    public SettingsCache2(Context context, Provider2<Signal> prefs) {
        this.prefs = prefs;
    }
}
