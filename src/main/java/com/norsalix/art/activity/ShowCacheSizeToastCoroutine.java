/*
 * Runs on the main dispatcher, where ClearCacheCoroutine launches it after finishing its
 * deletions. It shows a toast built from settings_clear_cache_message, using the total in $counter
 * as the format argument. The counter is read but never changed here. create copies the captured
 * activity and counter into each new instance, and invoke runs the body on that instance.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.CounterValue;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1$3", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowCacheSizeToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the freed total, in units of 1024, that ClearCacheCoroutine accumulated; this
    // coroutine reads it exactly once.
    public final /* synthetic */ CounterValue $counter;
    public final /* synthetic */ SettingsActivity this$0;

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowCacheSizeToastCoroutine(this.this$0, this.$counter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance through create and runs its body with Unit as the resume value.
        return ((ShowCacheSizeToastCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows a failure result passed to the first resume. The body never suspends, so it
        // completes in this one call.
        ResultKt.throwOnFailure(obj);
        SettingsActivity settingsActivity = this.this$0;
        // The counter value is boxed as the only format argument. For example, a total of 4 fills
        // the message's placeholder with 4.
        String string = settingsActivity.getResources().getString(R.string.settings_clear_cache_message, new Object[]{this.$counter.value});
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026cache_message, clearSize)");
        // The activity serves as the toast's context; the main dispatcher chosen by the launching
        // code puts the call on the main thread.
        ToastHelper.Companion.makeText(settingsActivity, string, 0).show();
        return Unit.INSTANCE;
    }

    public ShowCacheSizeToastCoroutine(SettingsActivity settingsActivity, CounterValue counterValue, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = settingsActivity;
        this.$counter = counterValue;
    }
}
