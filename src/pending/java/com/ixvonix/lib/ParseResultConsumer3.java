/*
 * Forwards each parse result to one of three static parser callbacks, chosen by the type value
 * given at construction, along with the results and errors lists stored at construction. Type 0
 * picks the first callback, type 1 the second, and any other value the third.
 */
package com.ixvonix.lib;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.List;

public final class ParseResultConsumer3 implements NonNullConsumer {

    public final int type;

    public final List results;

    public final List errors;

    /**
     * Both lists are stored as the same objects that were passed in, not copied.
     */
    public ParseResultConsumer3(List videoClicks, int i, List errorTrackers) {
        this.type = i;
        this.results = videoClicks;
        this.errors = errorTrackers;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        List list = this.errors;
        List list2 = this.results;
        switch (i) {
            case 0:
                InLineParser.h(list2, list, (ParseResult) obj);
                break;
            case 1:
                VerificationParser.a(list2, list, (ParseResult) obj);
                break;
            default:
                VideoClicksParser.d(list2, list, (ParseResult) obj);
                break;
        }
    }
}
