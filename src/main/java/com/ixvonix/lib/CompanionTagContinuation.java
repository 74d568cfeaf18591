package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Adapted continuation for the companion tag parsing. */
@CoroutineDebugInfo(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = {941}, m = "parseCompanionTag")
public final class CompanionTagContinuation extends ContinuationImpl {

    public ArrayList spilledItems;
    public ArrayList spilledEntries;
    public ArrayList spilledValues;
    public int label;

    public Object result;

    public Ref parser;
    public Ref xmlReader;
    public Ref companionTag;
    public Ref ad;
    public Ref wrapper;
    public Ref builder;
    public Ref tracker;

    public CompanionTagContinuation(Continuation2<? super CompanionTagContinuation> continuation) {
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the resumed value so the parser can read it when it re-enters with this
        // continuation.
        this.result = obj;
        // Setting the sign bit tells parseCompanionTag this call is a resume, not a fresh call, so
        // it keeps the saved state.
        this.label |= Integer.MIN_VALUE;
        return VastParser.parseCompanionTag(null, this);
    }
}
