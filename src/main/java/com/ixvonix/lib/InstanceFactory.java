/*
 * A zero-argument function that returns a new PlayingTimeViewModel on every invoke. Its shared
 * instance serves as a lazy initializer.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory instance = new InstanceFactory();

    @Override
    public final Object invoke() {
        return new PlayingTimeViewModel();
    }

    public InstanceFactory() {
        super(0);
    }
}
