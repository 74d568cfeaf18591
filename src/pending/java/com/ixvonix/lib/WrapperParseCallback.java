/*
 * Consumer of VAST parse results, bound to a Wrapper.Builder and a list. Each accepted result is
 * passed, with the builder and list, to WrapperParser.i in mode 0, or to WrapperParser.c in any
 * other mode.
 */
package com.ixvonix.lib;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperParseCallback implements NonNullConsumer {
    public final int mode;
    public final List items;
    public final Wrapper.Builder builder;

    /**
     * The builder and list are shared with the caller, so every result accepted through this
     * callback works on the same pair.
     */
    public WrapperParseCallback(Wrapper.Builder builder, List items, int mode) {
        this.mode = mode;
        this.builder = builder;
        this.items = items;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object object) {
        switch (this.mode) {
            case 0:
                WrapperParser.i(this.builder, this.items, (ParseResult) object);
                return;
            default:
                WrapperParser.c(this.builder, this.items, (ParseResult) object);
                return;
        }
    }
}
