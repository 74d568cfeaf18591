/*
 * Consumer bound to a Companion builder that writes one received value into a field chosen by
 * kind.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionSetter implements Consumer {
    public final Companion.Builder builder;
    public final int kind;

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects a String rendering mode, and any other kind a Float asset height; a value
        // of the wrong type throws ClassCastException.
        switch (kind) {
            case 0: {
                builder.setRenderingMode((String) obj);
                return;
            }
            default: {
                builder.setAssetHeight((Float) obj);
                return;
            }
        }
    }

    public CompanionSetter(Companion.Builder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }
}
