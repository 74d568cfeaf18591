/*
 * Gives each thread its own event loop, bound to that thread and created on first request, then
 * reused by later calls on the same thread.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ThreadEventLoopHolder {
    @NotNull
    public static final ThreadLocal<EventLoop> threadLocal = new ThreadLocal<>();

    @NotNull
    public static EventLoop current() {
        EventLoop eventLoop = threadLocal.get();
        if (eventLoop == null) {
            eventLoop = new ThreadBlockingEventLoop(Thread.currentThread());
            threadLocal.set(eventLoop);
        }
        return eventLoop;
    }
}
