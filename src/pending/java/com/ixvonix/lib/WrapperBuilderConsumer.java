/*
 * Consumer that writes the accepted value into a shared Wrapper.Builder, choosing the setter by
 * the type fixed at construction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class WrapperBuilderConsumer implements Consumer {
    public final Wrapper.Builder builder;
    public final int type;

    public WrapperBuilderConsumer(Wrapper.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Type 0 expects a String for blocked ad categories, and any other type expects a Boolean
        // for fallback on no ad; a value of the wrong type throws ClassCastException.
        switch (this.type) {
            case 0:
                this.builder.setBlockedAdCategories((String) obj);
                return;
            default:
                this.builder.setFallbackOnNoAd((Boolean) obj);
                return;
        }
    }
}
