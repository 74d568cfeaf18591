/*
 * Builds a badge-event poster and shares it, as the body of a suspend lambda. invokeSuspend asks
 * Companion.loadPoster to render the poster for the activity and banner text. It passes a
 * SaveBitmapAction, which writes and shares the bitmap, and a ShareFailToast for the failure case.
 * The FileOutputStream that SaveBitmapAction opens is kept in a shared Ref.ObjectRef, so this
 * lambda can close whatever stream is stored by the time loadPoster returns or throws. Exceptions
 * from loadPoster are reported here; exceptions from closing the stream are rethrown unchecked.
 */
package com.norsalix.art.activity;

import android.app.Activity;

import com.ixvonix.lib.ErrorReporter;
import com.norsalix.art.activity.BadgeEventActivity.Companion;
import kotlin.jvm.internal.Ref;
import com.ixvonix.lib.TickRunnable;

import java.io.FileOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.BadgeEventActivity$Companion$shareFinishBanner$2", f = "BadgeEventActivity.kt", l = {}, m = "invokeSuspend")
public final class BadgeShareCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final String bannerText;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh instance through create, bound to the given completion, and runs it with
        // Unit as the resumed result; the scope argument does not otherwise affect the work.
        return ((BadgeShareCoroutine) (Object) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        try {
            // Starts empty. SaveBitmapAction fills element when it opens the share file, and the
            // finally block below reads it.
            Ref.ObjectRef<FileOutputStream> stream = new Ref.ObjectRef<>();
            try {
                try {
                    Companion.loadPoster(activity, bannerText, new SaveBitmapAction(activity, stream), new ShareFailToast(activity));
                } catch (Exception e) {
                    // Failures inside loadPoster end here. A TickRunnable is posted to the UI
                    // thread and the exception is reported, so neither failure escapes
                    // invokeSuspend.
                    activity.runOnUiThread(new TickRunnable(activity, 6));
                    ErrorReporter.report(e);
                }
            } finally {
                // Runs even when loadPoster throws. If no stream was stored, element is still null
                // and there is nothing to close.
                FileOutputStream fileOutputStream = stream.element;
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, including an IOException from close. sneakyThrow
            // never returns; the outer throw only ends this branch for Java's flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    // The arity 2 given to SuspendLambda matches the two arguments that invoke takes, scope and
    // completion.
    public BadgeShareCoroutine(Activity rawActivity, String bannerText, Continuation<? super BadgeShareCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = rawActivity;
        this.bannerText = bannerText;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> continuation)  {
        // Copies the captured activity and banner text into a new instance tied to the new
        // continuation, so each run has its own state.
        return (Continuation<Unit>) (Continuation) new BadgeShareCoroutine(this.activity, this.bannerText, (Continuation) continuation);
    }

    // Rethrows checked exceptions such as IOException from close() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
