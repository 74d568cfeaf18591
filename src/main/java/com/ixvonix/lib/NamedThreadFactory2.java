/*
 * Thread factory that gives each thread it creates the same fixed name and leaves starting the
 * thread to the caller.
 */
package com.ixvonix.lib;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final String name;

    public NamedThreadFactory2(String name) {
        this.name = name;
    }
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, name);
    }
}
