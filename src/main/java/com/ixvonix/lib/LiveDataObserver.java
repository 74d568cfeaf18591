package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards each value to a callback and compares by that callback.
 */
public final class LiveDataObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final Function1 callback;

    // 重写 equals 和 hashCode 方法，确保正确比较订阅者
    @Override
    public final boolean equals(@Nullable Object other) {
        // 检查是否是实现了 Observer 和 WrappedObserver 的实例
        if (!(other instanceof Observer) || !(other instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return false;
        }

        // 确保 callback 一致
        kotlin.jvm.internal.FunctionAdapter otherObserver = (kotlin.jvm.internal.FunctionAdapter) other;
        // Any Observer that is also a WrappedObserver with an equal delegate compares equal,
        // whatever its class. This matches hashCode, which uses the same callback.
        return Intrinsics.areEqual(this.callback, otherObserver.getFunctionDelegate());
    }

    // 重写 hashCode 方法
    @Override
    public final int hashCode() {
        // 使用 callback 的哈希码来实现 hashCode
        return callback.hashCode();
    }

    /**
     * The subscriber must not be null, because hashCode dereferences it.
     */
    public LiveDataObserver(PagedListSubscriber2 subscriber) {
        this.callback = subscriber;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void onChanged(Object dataItem) {
        callback.invoke(dataItem);
    }
}
