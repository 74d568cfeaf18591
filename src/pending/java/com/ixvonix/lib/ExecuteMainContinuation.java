/*
 * Stores the suspended state of ImageLoader's executeMain: the L$ fields keep its saved locals,
 * label records where it stopped, and result receives the value it resumes with. invokeSuspend
 * stores that value and calls executeMain again with this object, so the call continues from its
 * saved state.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import coil.request.RequestDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = {169, 180, 184}, m = "executeMain")
public final class ExecuteMainContinuation extends ContinuationImpl {
    public ImageLoader L$0;
    public RequestDelegate L$1;
    public ImageRequest L$2;
    public EventListener L$3;
    public Bitmap L$4;
    public int label;
    public Object result;
    public final ImageLoader this$0;

    public ExecuteMainContinuation(ImageLoader imageLoader, Continuation<? super ExecuteMainContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = imageLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resumed call rather than a fresh one, following the
        // usual coroutine state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return ImageLoader.access$executeMain(this.this$0, null, 0, this);
    }
}
