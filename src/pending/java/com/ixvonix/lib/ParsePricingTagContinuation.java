/*
 * Holds resumable state for VastParser.parsePricingTag in two ParserState fields. invokeSuspend
 * stores the resumed value, sets the sign bit of state while keeping its lower bits (1 becomes
 * -2147483647), and re-enters parsePricingTag with a null first argument.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParsePricingTagContinuation extends ContinuationImpl {

    public ParserState L$0;
    public ParserState L$1;
    public Object result;
    public int state;

    public ParsePricingTagContinuation(Continuation<? super ParsePricingTagContinuation> continuation2) {
        super((Continuation) continuation2);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return VastParser.parsePricingTag(null, this);
    }
}
