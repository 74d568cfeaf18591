/*
 * Creates a new PersistentRequestWrapper around ModuleRegistry.current() on every call;
 * SessionHolder uses it as its lazy initializer.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionFactory extends Lambda implements Function0 {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PersistentRequestWrapper(ModuleRegistry.current());
    }
}
