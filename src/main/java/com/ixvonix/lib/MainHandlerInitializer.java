/*
 * Zero-argument Kotlin function that creates a new Handler on the main looper on every call; its
 * single shared instance is the factory for the lazy handler in DrawableUtils.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerInitializer extends Lambda implements Function0 {
    public static final MainHandlerInitializer instance = new MainHandlerInitializer();

    public MainHandlerInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
