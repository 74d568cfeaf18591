/*
 * Consumer that forwards each ParseResult to one of five static VAST parser helpers, chosen by
 * type, and passes along the captured targets and outputs lists.
 */
package com.ixvonix.lib;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class ParseResultConsumer2 implements NonNullConsumer {
    public final int type;
    public final List targets;
    public final List outputs;

    public ParseResultConsumer2(List targets, int type, List outputs) {
        this.type = type;
        this.targets = targets;
        this.outputs = outputs;
    }

    @Override
    public final void accept(Object result) {
        // 0 to 3 select the array, companion, icon-clicks and icon helpers. Any other value,
        // including a negative one, goes to InLineParser.
        switch (this.type) {
            case 0:
                // The accepted object must be a ParseResult, or the cast throws before the helper
                // runs.
                ArrayXmlClassParser.a(this.targets, this.outputs, (ParseResult) result);
                return;
            case 1:
                CompanionParser.j(this.targets, this.outputs, (ParseResult) result);
                return;
            case 2:
                IconClicksParser.b(this.targets, this.outputs, (ParseResult) result);
                return;
            case 3:
            	IconParser.c(this.targets, this.outputs, (ParseResult) result);
                return;
            default:
            	InLineParser.d(this.targets, this.outputs, (ParseResult) result);
                return;
        }
    }
}
