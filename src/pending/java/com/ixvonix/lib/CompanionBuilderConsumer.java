/*
 * Consumer that writes one incoming value into a Companion.Builder. Mode 0 casts the value to
 * String and sets the API framework, and any other mode casts it to Float and sets the expanded
 * height. A value of the wrong type throws ClassCastException.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionBuilderConsumer implements Consumer {
    public final int mode;
    public final Companion.Builder builder;

    public CompanionBuilderConsumer(Companion.Builder builder, int i) {
        this.mode = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.builder.setApiFramework((String) obj);
                return;
            default:
                this.builder.setExpandedHeight((Float) obj);
                return;
        }
    }
}
