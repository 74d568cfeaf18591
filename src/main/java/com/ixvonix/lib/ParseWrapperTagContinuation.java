package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = 941, m = "parseWrapperTag")
public final class ParseWrapperTagContinuation extends ContinuationImpl {
    public int label;
    public ArrayList listA;
    public ArrayList listB;
    public ArrayList listC;
    public Object result;
    public Ref refA;
    public Ref refB;
    public Ref refC;

    public ParseWrapperTagContinuation(Continuation2<? super ParseWrapperTagContinuation> continuation2) {
        super((Continuation2) continuation2);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as resuming, so parseWrapperTag continues from saved
        // state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return VastParserKt.parseWrapperTag(null, this);
    }
}
