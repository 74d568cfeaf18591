/*
 * Consumer that sends each parse result, with the items list and sink list it was built with, to
 * one of four static parser helpers picked by type. The same two list objects are passed on every
 * call.
 */
package com.ixvonix.lib;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ParseResultConsumer implements NonNullConsumer {

    public final List sink;
    public final List items;
    public final int type;

    /**
     * The arguments come in a different order from the fields: items first, then type, then sink.
     */
    public ParseResultConsumer(List items, int type, List sink) {
        this.type = type;
        this.items = items;
        this.sink = sink;
    }

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0:
                // The argument must be a ParseResult or the cast throws ClassCastException.
                CompanionAdsParser.b(items, sink, (ParseResult)o);
                return;
            case 1:
                InLineParser.g(items, sink, (ParseResult)o);
                return;
            case 2:
                VastTreeParser.b(items, sink, (ParseResult)o);
                return;
            // Any type other than 0, 1 or 2, including negatives, uses this helper.
            default:
                WrapperParser.e(items, sink, (ParseResult)o);
        }
    }


}
