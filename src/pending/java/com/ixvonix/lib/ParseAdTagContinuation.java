/*
 * Carries the state of a suspended parseAdTag call: invokeSuspend saves the value it resumes with
 * in result, marks label, and re-enters VastParser.parseAdTag with this object and null as the
 * first argument.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = 941, m = "parseAdTag")
public final class ParseAdTagContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ParserState builder;
    public ParserState cursor;
    public ParserState reader;

    /**
     * The continuation passed here is the caller's, which receives parseAdTag's final result.
     */
    public ParseAdTagContinuation(Continuation<? super ParseAdTagContinuation> continuation) {
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Saved before re-entry so parseAdTag can read the value it was waiting for.
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so parseAdTag continues from label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return VastParser.parseAdTag(null, this);
    }
}
