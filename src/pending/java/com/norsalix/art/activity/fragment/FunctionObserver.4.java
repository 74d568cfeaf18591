package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.FunctionMarker;
import com.ixvonix.lib.RewardObserverCallback;
import com.ixvonix.lib.FunctionDelegateHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData observer that forwards each change to a function. Equality and hash follow the
 * function, so two wrappers around the same function count as the same observer.
 */
public final class FunctionObserver implements Observer, FunctionDelegateHolder {
    public final Function1 function;

    /**
     * Only a RewardObserverCallback is accepted, and it is stored through its Function1 type.
     */
    public FunctionObserver(RewardObserverCallback rewardObserverCallback) {
        this.function = rewardObserverCallback;
    }

    @Override
    @NotNull
    public final FunctionMarker<?> getFunctionDelegate() {
        // Peer observers read this value in their equals, so it must be the same function that
        // hashCode uses.
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every value, including null, is forwarded unchanged.
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Symmetric with any observer exposing an equal delegate, not only this class.
        return (obj instanceof Observer) && (obj instanceof FunctionDelegateHolder) && Intrinsics.areEqual(this.function, ((FunctionDelegateHolder) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // The hash follows the same function that equals compares.
        return this.function.hashCode();
    }
}
