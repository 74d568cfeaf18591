/*
 * Thread factory that stores one name and, for each runnable, returns the thread produced by xp.a
 * from that runnable and the stored name.
 */
package com.ixvonix.lib;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String str) {
        this.name = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return com.applovin.impl.xp.a(runnable, this.name);
    }
}
