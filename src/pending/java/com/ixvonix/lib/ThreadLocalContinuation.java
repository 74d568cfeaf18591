/*
 * Wraps a continuation so that the thread-context elements of its coroutine context are restored
 * around each resume. The constructor makes sure an identity marker element is in the context.
 * When the delegate has no coroutine dispatcher, it also records the thread's prior state.
 * afterResume restores any recorded state, installs the delegate's context, and resumes the
 * delegate. In the finally block it restores the thread unless the wrapper returned by
 * updateUndispatchedCompletion reports false from hasThreadLocalValue.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalContinuation<T> extends ContinuationWrapper<T> {

    @NotNull
    public final ThreadLocal<Pair<CoroutineContext, Object>> contextHolder = new ThreadLocal<>();
    /**
     * Set once storeThreadLocal has run; afterResume and hasThreadLocalValue check it before
     * reading the thread-local.
     */
    private volatile boolean threadLocalIsSet;

    public ThreadLocalContinuation(@NotNull Continuation continuation, @NotNull CoroutineContext context) {
        super(continuation, context.get(IdentityContextElement.INSTANCE) == null ? context.plus(IdentityContextElement.INSTANCE) : context);
        // When the interceptor is a CoroutineDispatcher, no prior state is recorded, and
        // afterResume skips its first restore.
        if (continuation.getContext().get(ContinuationInterceptor.Key.INSTANCE) instanceof CoroutineDispatcher) {
            return;
        }
        // Updating and then restoring at once captures the state the thread had before; that state
        // is stored for afterResume.
        Object oldState = ThreadContext.updateThreadContext(context, null);
        ThreadContext.restoreThreadContext(context, oldState);
        storeThreadLocal(context, oldState);
    }

    @Override
    public final void afterResume(@Nullable Object result) {
        if (this.threadLocalIsSet) {
            Pair<CoroutineContext, Object> pairType = this.contextHolder.get();
            if (pairType != null) {
                ThreadContext.restoreThreadContext(pairType.getFirst(), pairType.getSecond());
            }
            this.contextHolder.remove();
        }
        Object unwrapResult = ServerDataStore.unwrapResult(result);
        Continuation<Object> continuation = ((ContinuationWrapper) this).delegate;
        CoroutineContext context = continuation.getContext();
        Object oldState = ThreadContext.updateThreadContext(context, null);
        ThreadLocalContinuation<?> threadLocalContinuation = oldState != ThreadContext.NO_THREAD_ELEMENTS ? CoroutineContexts.updateUndispatchedCompletion(continuation, context, oldState) : null;
        try {
            ((ContinuationWrapper) this).delegate.resumeWith(unwrapResult);
            Unit unit = Unit.INSTANCE;
        } finally {
            if (threadLocalContinuation == null || threadLocalContinuation.hasThreadLocalValue()) {
                ThreadContext.restoreThreadContext(context, oldState);
            }
        }
    }

    public final boolean hasThreadLocalValue() {
        // Returns false only when a value was stored and this thread's slot is now empty; the slot
        // is cleared in every case.
        boolean z = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        return !z;
    }

    public final void storeThreadLocal(@NotNull CoroutineContext coroutineContext, @Nullable Object oldValue) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new Pair<>(coroutineContext, oldValue));
    }
}
