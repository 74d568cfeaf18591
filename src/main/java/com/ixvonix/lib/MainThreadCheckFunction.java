package com.ixvonix.lib;

import android.os.Looper;

public final class MainThreadCheckFunction extends FunctionReferenceImpl implements Function0 {
    public MainThreadCheckFunction(MainThreadChecker.Companion companion) {
        super(0, companion, MainThreadChecker.Companion.class, "isNotMainThread", "isNotMainThread()Z", 0);
    }

    @Override
    public final Object invoke() {
        // True off the main thread. Looper.isCurrentThread needs API 23.
        return !Looper.getMainLooper().isCurrentThread();
    }
}
