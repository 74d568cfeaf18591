/*
 * Zero-argument Kotlin function object; each invoke call returns a new, empty LinkedHashMap, and
 * INSTANCE is a shared instance.
 */
package com.ixvonix.lib;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapProvider extends Lambda implements Function0 {
    public static final LinkedHashMapProvider INSTANCE = new LinkedHashMapProvider();

    public LinkedHashMapProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
