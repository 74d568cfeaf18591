/*
 * Resolves a Context through three sources in order: the weakly held contextRef, then
 * ContextSource, then PaintingApplication.instance. A referent that has been collected falls
 * through to the next source.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.PaintingApplication;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AppContext {

    /**
     * Being weak, this can still be set while get() returns null after the Context is collected.
     */
    @Nullable
    public static WeakReference<Context> contextRef;

    @NotNull
    public static Context getContext() {
        Context context = null;
        Reference<Context> ref = contextRef;
        if (ref != null) {
            context = ref.get();
        }

        if (context == null) {
            context = ContextSource.getContext();
        }

        if (context == null) {
            context = PaintingApplication.instance;
            // Throws instead of returning null when all three sources are empty, so callers always
            // get a non-null Context.
            Intrinsics.checkNotNull(context);
        }

        return context;
    }

    /** The same Context as getContext(); callers use both names. */
    @NotNull
    public static Context get() {
        return getContext();
    }
}
