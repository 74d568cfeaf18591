package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Observer that forwards each value to a callback and compares by that callback.
 */
public final class LiveDataObserver implements Observer, WrappedObserver {
    public final Callback4 callback;

    // 重写 equals 和 hashCode 方法，确保正确比较订阅者
    @Override
    public final boolean equals(@Nullable Object other) {
        // 检查是否是实现了 Observer 和 WrappedObserver 的实例
        if (!(other instanceof Observer) || !(other instanceof WrappedObserver)) {
            return false;
        }

        // 确保 callback 一致
        WrappedObserver otherObserver = (WrappedObserver) other;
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
    public final TypedMarker2<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void b(Object dataItem) {
        callback.invoke(dataItem);
    }
}
