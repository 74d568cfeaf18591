/*
 * Creates threads through Executors.defaultThreadFactory. Each runnable is wrapped in a
 * DelegatingRunnable2 of kind 10 that is given this factory and its priority and threadPolicy
 * fields. Threads are named "<prefix> Thread #n", with n counted from 0 per factory.
 */
package com.ixvonix.lib;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicLong counter = new AtomicLong();

    public NamedThreadFactory3(final String prefix, final int priority, final StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        final Thread thread = defaultFactory.newThread(new DelegatingRunnable2(10, this, runnable));
        // getAndIncrement gives concurrent callers distinct numbers, for example "io Thread #0"
        // then "io Thread #1". Locale.ROOT keeps the digits the same on every device locale.
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", prefix, counter.getAndIncrement()));
        return thread;
    }
}
