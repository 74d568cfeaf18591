/*
 * Gives each thread its own java.util.Random, created the first time that thread calls get().
 */
package com.ixvonix.lib;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override // java.lang.ThreadLocal
    public final Random initialValue() {
        return new Random();
    }
}
