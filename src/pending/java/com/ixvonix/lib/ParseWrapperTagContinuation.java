/*
 * Saves the local state of a suspending wrapper-tag parse between suspensions, and re-enters that
 * parse when resumed.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = 941, m = "parseWrapperTag")
public final class ParseWrapperTagContinuation extends ContinuationImpl {
    public int label;
    /**
     * Locals kept across a suspension point: three lists and three mutable references that the
     * parse stores before suspending and reads back on re-entry.
     */
    public ArrayList listA;
    public ArrayList listB;
    public ArrayList listC;
    public Object result;
    public Ref.ObjectRef refA;
    public Ref.ObjectRef refB;
    public Ref.ObjectRef refC;

    public ParseWrapperTagContinuation(Continuation<? super ParseWrapperTagContinuation> continuation2) {
        super((Continuation) continuation2);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Keeps the value the parse resumed with, so the parse can read it after re-entry.
        this.result = obj;
        // Setting the sign bit marks the call as resuming, so parseWrapperTag continues from saved
        // state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return VastParserKt.parseWrapperTag(null, this);
    }
}
