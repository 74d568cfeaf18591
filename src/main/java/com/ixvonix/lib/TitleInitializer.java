/*
 * Zero-argument lambda whose invoke returns the title field of the PromptRepository singleton.
 * PromptViewModel's titleLazy calls it once, on first access.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleInitializer extends Lambda implements Function0 {

    public static final TitleInitializer INSTANCE = new TitleInitializer();

    public TitleInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String tag = PromptRepository.tag;
        return PromptRepository.companion.getInstance().title;
    }


}
