/*
 * Continuation object for the suspending parseMediaFilesTag. When resumed, it records the result,
 * sets the top bit of label and calls parseMediaFilesTag again with null and itself. The
 * mediaFiles, label and result fields are state the parser can keep on this object between
 * suspensions.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

@CoroutineTrace(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt", f = "VastParser.kt", l = {941}, m = "parseMediaFilesTag")
public final class ParseMediaFilesContinuation extends BaseContinuation {
    public ParseMediaFilesContinuation(Continuation<? super ParseMediaFilesContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object $result) {
        result = $result;
        // OR-ing in Integer.MIN_VALUE keeps the lower label bits, so for example label 1 becomes
        // 0x80000001.
        label |= Integer.MIN_VALUE;
        return VastParser.parseMediaFilesTag(null, this);
    }

	public ArrayList mediaFiles;
	public int label;
	public Object result;
}
