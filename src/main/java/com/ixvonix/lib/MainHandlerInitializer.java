package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Zero-argument factory that creates a Handler bound to the main looper.
 */
public final class MainHandlerInitializer extends FunctionBase implements ComposeNodeFactory {
    public static final MainHandlerInitializer instance = new MainHandlerInitializer();

    public MainHandlerInitializer() {
        // Arity 0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
