/*
 * Holds coroutine state for the suspending parseTrackingEventsTag: the tracking-event list, the
 * last result and the resume label are kept across a suspension.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = 941, m = "parseTrackingEventsTag")
public final class ParseTrackingEventsTagContinuation extends ContinuationImpl {
    public ArrayList trackingEvents;
    public Object result;
    public int label;
    
    public ParseTrackingEventsTagContinuation(Continuation<? super ParseTrackingEventsTagContinuation> $completion) {
        super((Continuation) $completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit flags a resume, so the parse method reads its place from label
        // rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return VastParser.parseTrackingEventsTag(null, this);
    }
}
