/*
 * A MutableLiveData meant for a single listener. observe wraps each observer in an
 * ObserverDispatcher tied to this event, and setValue raises the valueSet flag before the normal
 * dispatch. A warning is logged when an observer is added while another one is active, but the new
 * observer is still registered.
 */
package com.ixvonix.lib;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final int DEFAULT_VALUE = 0;

    @NotNull
    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @Override // androidx.lifecycle.LiveData
    @MainThread
    public final void observe(@NotNull LifecycleOwner lifecycleOwner, @NotNull Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // hasActiveObservers counts only observers whose owners are at least started, so an
        // earlier observer that is not started does not trigger the warning.
        if (hasActiveObservers()) {
            AppLog.warning("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new ObserverDispatcher(5, this, observer));
    }

    @Override // androidx.lifecycle.MutableLiveData, androidx.lifecycle.LiveData
    @MainThread
    public final void setValue(@Nullable T t) {
        // The flag is raised before super.setValue, which notifies active observers synchronously,
        // so it is already true while they run.
        this.valueSet.set(true);
        super.setValue(t);
    }
}
