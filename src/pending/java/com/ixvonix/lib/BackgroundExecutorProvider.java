/*
 * Each get() call builds a new fixed thread pool and wraps it in an ExecutorWrapper together with
 * the scheduled executor resolved from ExecutorsRegistrar.d.
 */
package com.ixvonix.lib;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutorProvider implements Provider2 {
    @Override // com.ixvonix.lib.Provider2
    public final Object get() {
        LazyHolder<ScheduledExecutorService> lazyHolder = ExecutorsRegistrar.a;
        // The pool has at least two threads: 8 cores gives 8 threads, and 1 core still gives 2.
        int max = Math.max(2, Runtime.getRuntime().availableProcessors());
        // The thread factory receives this StrictMode policy, which detects every violation kind
        // and only logs them.
        StrictMode.ThreadPolicy build = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(max, new NamedThreadFactory3("Firebase Lite", 0, build));
        LazyHolder<ScheduledExecutorService> lazyHolder2 = ExecutorsRegistrar.d;
        return new ExecutorWrapper(newFixedThreadPool, lazyHolder2.get());
    }
}
