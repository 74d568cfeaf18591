/*
 * Zero-argument lambda whose invoke returns the body field of the PromptRepository singleton.
 * PromptViewModel passes the shared INSTANCE to a lazy delegate.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BodyInitializer extends Lambda implements Function0 {

    public static final BodyInitializer INSTANCE = new BodyInitializer();

    public BodyInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String tag = PromptRepository.tag;
        return PromptRepository.companion.getInstance().body;
    }

}
