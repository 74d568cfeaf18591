/*
 * Coroutine body that prepares a painting renderer's region decoders and scales before drawing.
 * invoke() builds a fresh instance through create() and runs invokeSuspend once. The body has no
 * suspension point, so it completes in one pass. For type-1 tasks it opens two decoders on the
 * finished image file. It then sets the renderer's horizontal and vertical scale fields from the
 * renderer's own scale getters and logs the elapsed time.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.BitmapRegionDecoder;

import com.norsalix.art.model.PaintingTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.utils.TaskDrawingFacility$prepareDrawingResourcesAsync$1$jobPrepareRegionDecoder$1", f = "TaskDrawingFacility.kt", l = {}, m = "invokeSuspend")
public final class TaskRegionDecoderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaintingRenderer renderer;
    public final Context context;

    public TaskRegionDecoderCoroutine(PaintingRenderer taskBitmapRenderer, Context context, Continuation<? super TaskRegionDecoderCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.renderer = taskBitmapRenderer;
        this.context = context;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object receiver, @NotNull Continuation<?> continuation) {
        // Each call returns a new instance sharing the same renderer and context. The receiver
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new TaskRegionDecoderCoroutine(this.renderer, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((TaskRegionDecoderCoroutine) (Object) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        try {
            // If the coroutine was resumed with a failure, that exception is rethrown here before
            // any decoding starts.
            ResultKt.throwOnFailure(result);
            long currentTimeMillis = System.currentTimeMillis();
            if (this.renderer.task.getType() == 1) {
                String finishedImagePath = this.renderer.task.getFinishedImagePath(this.context);
                // Both decoders are opened independently on the same file path. An I/O failure in
                // either leaves through the catch block, and the scales are then not updated.
                this.renderer.regionDecoder = BitmapRegionDecoder.newInstance(finishedImagePath, false);
                this.renderer.fallbackDecoder = BitmapRegionDecoder.newInstance(finishedImagePath, false);
            } else {
                // The encrypted package is not decoded in this build (PaintingLoader stays out),
                // so its "finished" entry reads as absent.
                byte[] decryptedBytes = null;
                if (decryptedBytes != null) {
                    this.renderer.regionDecoder = BitmapRegionDecoder.newInstance(decryptedBytes, 0, decryptedBytes.length, false);
                    this.renderer.fallbackDecoder = BitmapRegionDecoder.newInstance(decryptedBytes, 0, decryptedBytes.length, false);
                }
            }
            PaintingRenderer taskBitmapRenderer = this.renderer;
            // The scale update runs for every task type, including when no decoder was assigned in
            // this call.
            taskBitmapRenderer.scaleX = taskBitmapRenderer.getWidthScale();
            taskBitmapRenderer = this.renderer;
            taskBitmapRenderer.scaleY = taskBitmapRenderer.getHeightScale();
            int debug = PaintingRenderer.DEBUG;
            // The elapsed time is end minus start. For example, start 1000 and end 1045 log "takes
            // 45 ms".
            AppLog.debug("zh4", "jobPrepareRegionDecoder takes " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
