package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/** Adapted continuation for the companion tag parsing. */
@CoroutineDebugInfo(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = {941}, m = "parseCompanionTag")
public final class CompanionTagContinuation extends ContinuationImpl {

    public ArrayList spilledItems;
    public ArrayList spilledEntries;
    public ArrayList spilledValues;
    public int label;

    public Object result;

    public Ref.ObjectRef parser;
    public Ref.ObjectRef xmlReader;
    public Ref.ObjectRef companionTag;
    public Ref.ObjectRef ad;
    public Ref.ObjectRef wrapper;
    public Ref.ObjectRef builder;
    public Ref.ObjectRef tracker;

    public CompanionTagContinuation(Continuation<? super CompanionTagContinuation> continuation) {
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
