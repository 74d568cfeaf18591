/*
 * Keeps one lazily built session wrapper, which SessionFactory creates on first access.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SessionHolder {
    @NotNull
    public static final Lazy sessionHolder = LazyKt.lazy(SessionFactory.INSTANCE);
}
