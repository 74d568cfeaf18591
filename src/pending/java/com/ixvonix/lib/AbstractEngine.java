/*
 * Base for a client engine that runs on the IO dispatcher and builds its coroutine context lazily
 * on first use. addListener installs an engine block into the client's pipeline at the ENGINE_TYPE
 * stage, and close completes the Job found in that context at most once, guarded by an atomic
 * flag. getFeatures reports an empty set unless a subclass overrides it.
 */
package com.ixvonix.lib;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public abstract class AbstractEngine implements TaskDataSource {
    @NotNull
    public final String clientName = "ktor-android";
    @NotNull
    public final Lazy contextLazy;
    /**
     * 0 while open and 1 once close has run; changed only through closedUpdater.
     */
    private volatile int closed = 0;
    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(AbstractEngine.class, "closed");
    @NotNull
    public final CoroutineDispatcher dispatcher;

    public AbstractEngine() {
        this.dispatcher = Dispatchers.getIO();
        // The provider runs on the first getCoroutineContext call, after construction has finished
        // and the dispatcher is set.
        this.contextLazy = LazyKt.lazy(new ContextProvider2(this));
    }

    @Override
    public final void addListener(@NotNull HttpClient2 client) {
        Intrinsics.checkNotNullParameter(client, "client");
        client.pipeline.install(PipelineStage.ENGINE_TYPE, new EngineInstallBlock(client, this, null));
    }

    @Override
    @NotNull
    public Set<TypeMarker2<?>> getFeatures() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final void close() {
        // compareAndSet from 0 to 1 lets only the first close go on; later or concurrent calls
        // return at once.
        if (!closedUpdater.compareAndSet(this, 0, 1)) {
            return;
        }
        // Reading the context here creates it if nothing has asked for it yet.
        CoroutineContext coroutineContext = this.getCoroutineContext();
        CoroutineContext.Element element = coroutineContext.get(Job.Key.INSTANCE);
        CompletableResult completableResult;
        if (element instanceof CompletableResult) {
            completableResult = (CompletableResult) element;
        } else {
            completableResult = null;
        }
        // With no Job in the context, or one that is not a CompletableResult, close stops after
        // setting the flag.
        if (completableResult == null) {
            return;
        }
        completableResult.complete();
    }

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return (CoroutineContext)this.contextLazy.getValue();
    }
}
