package com.norsalix.art.activity;

import android.app.Activity;

import com.ixvonix.lib.CoroutineScope;
import com.ixvonix.lib.ComposeFunction2;
import com.ixvonix.lib.Continuation2;
import com.ixvonix.lib.CoroutineState;
import com.ixvonix.lib.DebugMetadata;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.ResultUtils;
import com.ixvonix.lib.SuspendLambda;
import com.ixvonix.lib.ToastRunnable;
import com.ixvonix.lib.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads the badge poster. A bitmap goes to the save callback, and a failure goes to the
 * download-fail toast callback.
 */
@DebugMetadata(c = "com.norsalix.art.activity.BadgeEventActivity$Companion$downloadFinishBanner$2", f = "BadgeEventActivity.kt", l = {}, m = "invokeSuspend")
public final class DownloadFinishBannerCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final /* synthetic */ Activity $activity;
    public final /* synthetic */ String $label;

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object scope, @NotNull Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new DownloadFinishBannerCoroutine(this.$activity, this.$label, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadFinishBannerCoroutine) (Object) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        try {
            Activity activity = this.$activity;
            // Only exceptions thrown during this call reach the catch. The failure callback is a
            // separate path.
            BadgeEventActivity.Companion.loadPoster(activity, this.$label, new BadgeBitmapSaveCallback(activity), new DownloadFailToastCallback(this.$activity));
        } catch (Exception e) {
            Activity activity = this.$activity;
            // runOnUiThread lets the toast run whichever thread this coroutine is on, and the
            // error is reported afterwards.
            activity.runOnUiThread(new ToastRunnable(activity, 0));
            ErrorReporter.report(e);
        }
        return Unit.INSTANCE;
    }

    public DownloadFinishBannerCoroutine(Activity activity, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.$activity = activity;
        this.$label = str;
    }
}
