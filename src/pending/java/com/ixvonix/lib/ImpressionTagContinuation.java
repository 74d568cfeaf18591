/*
 * Holds suspended state for VastParser.parseImpressionTag: two ParserState fields and label carry
 * progress across suspension, and invokeSuspend stores the resumed result, marks label, and
 * re-enters parseImpressionTag with this object.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

@CoroutineDebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = 941, m = "parseImpressionTag")
public final class ImpressionTagContinuation extends SuspendContinuation {
    public ParserState savedState;
    public ParserState savedTagState;
    public Object result;
    public int label;

    public ImpressionTagContinuation(Continuation<? super ImpressionTagContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit follows Kotlin's coroutine convention for marking this continuation
        // as resumed rather than freshly passed in.
        this.label |= Integer.MIN_VALUE;
        return VastParser.parseImpressionTag(null, this);
    }
}
