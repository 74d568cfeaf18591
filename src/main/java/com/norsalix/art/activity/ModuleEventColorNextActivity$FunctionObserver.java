/*
 * Adapts a TaskBriefCallback into a LiveData Observer, passing each onChanged value straight to
 * the callback's invoke. Equality and hash code follow the wrapped function, so two wrappers
 * around the same callback compare equal.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import com.ixvonix.lib.TaskBriefCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleEventColorNextActivity$FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 callback;

    public ModuleEventColorNextActivity$FunctionObserver(TaskBriefCallback taskBriefCallback) {
        this.callback = taskBriefCallback;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Any object that is both an Observer and a FunctionAdapter qualifies, and the two
        // delegates are compared with a null-safe equality check.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
