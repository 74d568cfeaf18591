/*
 * A coroutine body that calls BadgeEventActivity.Companion.loadPoster for $label. It passes
 * BadgeBitmapSaveCallback to handle a loaded bitmap and DownloadFailToastCallback to handle
 * failure. If loadPoster throws while being called, the exception is caught: a ToastRunnable is
 * posted to the UI thread and the error goes to ErrorReporter. create copies the activity and
 * label into each fresh instance.
 */
package com.norsalix.art.activity;

import android.app.Activity;

import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.ToastRunnable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.BadgeEventActivity$Companion$downloadFinishBanner$2", f = "BadgeEventActivity.kt", l = {}, m = "invokeSuspend")
public final class DownloadFinishBannerCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ Activity $activity;
    // Handed to loadPoster exactly as given; it is not checked here.
    public final /* synthetic */ String $label;

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadFinishBannerCoroutine(this.$activity, this.$label, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body on a fresh instance from create, with Unit as the resume value.
        return ((DownloadFinishBannerCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result. The body has no suspension points, so it finishes in this
        // single call.
        ResultKt.throwOnFailure(obj);
        try {
            Activity activity = this.$activity;
            // Both callbacks capture the same activity, so the saved image and the failure toast
            // both use it.
            BadgeEventActivity.Companion.loadPoster(activity, this.$label, new BadgeBitmapSaveCallback(activity), new DownloadFailToastCallback(this.$activity));
        } catch (Exception e) {
            Activity activity = this.$activity;
            // The toast goes through runOnUiThread because this body is not bound to the main
            // thread. The exception is reported after the toast is posted.
            activity.runOnUiThread(new ToastRunnable(activity, 0));
            ErrorReporter.report(e);
        }
        return Unit.INSTANCE;
    }

    public DownloadFinishBannerCoroutine(Activity activity, String str, Continuation continuation2) {
        super(2, continuation2);
        this.$activity = activity;
        this.$label = str;
    }
}
