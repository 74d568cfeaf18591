/*
 * Wraps a Context so one object serves both as a lazy value that returns BuildInfo.a(context) and
 * as a runnable that passes the context to io.bidmachine.d.a.
 */
package com.ixvonix.lib;

import android.content.Context;

import io.bidmachine.BuildInfo;
import io.bidmachine.analytics.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

public final class SdkInitializer2 implements ThrowableRunnable, LazyValue {
    public final Context context;

    public SdkInitializer2(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return BuildInfo.a(this.context);
    }

    @Override
    public final void run() {
        io.bidmachine.d.a(this.context);
    }
}
