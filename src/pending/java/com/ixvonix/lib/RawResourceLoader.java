/*
 * Callable that loads a composition from a raw resource and returns the parse result. It prefers
 * the weakly held context and falls back to the supplied one, then derives a key from the resource
 * id and that context. A missing resource becomes a failed result instead of an exception.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class RawResourceLoader implements Callable {
    public final WeakReference contextRef;

    public final Context appContext;

    public final int resId;

    public RawResourceLoader(WeakReference weakReference, Context context, int resId) {
        super();
        this.contextRef = weakReference;
        this.appContext = context;
        this.resId = resId;
    }

    @Override
    public final Object call() throws Exception {
        Context referenced = (Context) this.contextRef.get();
        if (referenced == null) {
            referenced = this.appContext;
        }
        Context context = referenced;
        int id = this.resId;
        String key = CompositionFactory.rawResourceKey(id, context);
        LoadResult<Composition> result;
        try {
            result = CompositionFactory.fromInputStream(context.getResources().openRawResource(id), key);
        } catch (Resources.NotFoundException notFoundException) {
            result = new LoadResult<>(notFoundException);
        }
        return result;
    }
}
