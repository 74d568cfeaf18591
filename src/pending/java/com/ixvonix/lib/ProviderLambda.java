/*
 * Exposes a ProviderHost as a zero-argument function that returns its state's current content
 * value on each call.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda implements Function0 {
    public final ProviderHost owner;

    @Override
    public final Object invoke() {
        return this.owner.state.content.value;
    }

    public ProviderLambda(ProviderHost owner) {
        super(0);
        this.owner = owner;
    }
}
