package com.ixvonix.lib;

import android.content.Context;
import android.graphics.BitmapRegionDecoder;

import com.norsalix.art.model.PaintingTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@CoroutineDebugInfo(c = "com.norsalix.art.utils.TaskDrawingFacility$prepareDrawingResourcesAsync$1$jobPrepareRegionDecoder$1", f = "TaskDrawingFacility.kt", l = {}, m = "invokeSuspend")
public final class TaskRegionDecoderCoroutine extends SuspendLambda implements Function2 {
    public final TaskBitmapRenderer renderer;
    public final Context context;

    public TaskRegionDecoderCoroutine(TaskBitmapRenderer taskBitmapRenderer, Context context, Continuation<? super TaskRegionDecoderCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.renderer = taskBitmapRenderer;
        this.context = context;
    }

    @Override
    @NotNull
    public final Continuation<VoidResult> create(@Nullable Object receiver, @NotNull Continuation<?> continuation) {
        // The receiver scope is not used; a fresh instance is built from the same renderer and
        // context.
        return (Continuation<VoidResult>) (Continuation) new TaskRegionDecoderCoroutine(this.renderer, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((TaskRegionDecoderCoroutine) (Object) create((WorkScope) receiver, (Continuation) continuation)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        try {
            CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            long currentTimeMillis = System.currentTimeMillis();
            // Type 1 tasks decode straight from the finished-image file. All other types read the
            // "finished" entry out of the task's crypt file.
            if (this.renderer.task.getType() == 1) {
                String finishedImagePath = this.renderer.task.getFinishedImagePath(this.context);
                this.renderer.regionDecoder = BitmapRegionDecoder.newInstance(finishedImagePath, false);
                // Each newInstance call opens its own decoder, so the two fields never share one
                // instance.
                this.renderer.fallbackDecoder = BitmapRegionDecoder.newInstance(finishedImagePath, false);
            } else {
                PaintingLoader loader = PaintingLoader.INSTANCE;
                Context context = this.context;
                String id = this.renderer.task.getId();
                loader.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(id, "taskId");
                byte[] decryptedBytes = PaintingLoader.readCryptEntry(PaintingTask.Companion.getContentCryptPath(context, id), "finished");
                // When no bytes come back, both decoder fields keep their previous values, but the
                // scales below are still recomputed.
                if (decryptedBytes != null) {
                    this.renderer.regionDecoder = BitmapRegionDecoder.newInstance(decryptedBytes, 0, decryptedBytes.length, false);
                    this.renderer.fallbackDecoder = BitmapRegionDecoder.newInstance(decryptedBytes, 0, decryptedBytes.length, false);
                }
            }
            TaskBitmapRenderer taskBitmapRenderer = this.renderer;
            taskBitmapRenderer.scaleX = taskBitmapRenderer.getWidthScale();
            taskBitmapRenderer = this.renderer;
            taskBitmapRenderer.scaleY = taskBitmapRenderer.getHeightScale();
            int debug = TaskBitmapRenderer.DEBUG;
            // Logs the milliseconds elapsed since the start of this block under the tag "zh4".
            TimingLog.logElapsed(currentTimeMillis, StringBuilders.of("jobPrepareRegionDecoder takes "), " ms", "zh4");
            return VoidResult.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException from newInstance, propagates
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
