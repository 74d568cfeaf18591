/*
 * Holds the observer the listener was added to and a view source to fall back on. Invoking it
 * detaches the listener from whichever observer is still usable.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Removes the pre-draw listener when invoked; the Throwable argument is ignored.
 */
public final class PreDrawCleanup
extends Lambda
implements Function1 {
    public final ViewSizeProvider<View> viewSource;
    public final ViewTreeObserver treeObserver;
    public final PreDrawListener listener;

    public PreDrawCleanup(ViewSizeProvider<View> viewSource, ViewTreeObserver treeObserver, PreDrawListener listener) {
        super(1);
        this.viewSource = viewSource;
        this.treeObserver = treeObserver;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable throwable = (Throwable) object;
        // A ViewTreeObserver throws IllegalStateException once it is no longer alive, so in that
        // case the listener is removed from the view's current observer instead.
        if (this.treeObserver.isAlive()) {
            this.treeObserver.removeOnPreDrawListener(this.listener);
        } else {
            View view = this.viewSource.getView();
            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.removeOnPreDrawListener(this.listener);
        }
        return Unit.INSTANCE;
    }
}
