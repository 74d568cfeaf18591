/*
 * A singleton Executor that runs each task on Android's main thread by posting it to one shared
 * main-Looper Handler. The task is always queued and never run inline, even when execute is called
 * from the main thread.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @SuppressLint("ThreadPoolCreation")
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
