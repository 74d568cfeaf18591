package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * Finds the running Application without being handed a Context, through the framework's
 * ActivityThread.currentApplication(); null before the application is created.
 */
public final class ContextSource {

    @Nullable
    public static Context getContext() {
        try {
            // Reflection on a hidden framework class; any lookup or call failure gives null
            // instead of throwing.
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            // instanceof also turns a null result into null.
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
