/*
 * View model that exposes the app-wide shell count live data held by ShellCountStore.
 * setShellCount keeps the preference and the live data in step, so every observer sees the same
 * value.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShellCountViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData shellCount = (MutableLiveData) LazyKt.lazy(ShellCountSource.INSTANCE).getValue();

    public ShellCountViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "appContext");
    }

    /**
     * Static, so it can be called without a view model instance.
     */
    public static void setShellCount(int shellCount) {
        Lazy<ShellCountHolder> store = ShellCountStore.instance;
        // Negative counts are ignored completely: neither the preference nor the live data
        // changes.
        if (shellCount >= 0) {
            ShellCountHolder manager = ShellCountStore.instance.getValue();
            // The preference is written only when it differs, but the live data below is set in
            // every case, so observers are notified even for an unchanged value.
            if (PreferenceUtils.getDefaultPrefs().getInt("prefShellCount", 0) != shellCount) {
                PreferenceUtils.putInt(shellCount, "prefShellCount");
            }
            manager.shellCount.setValue(shellCount);
        }
    }
}
