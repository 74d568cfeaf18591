/*
 * Coroutine body that releases one MediaPlayer. invoke builds a fresh instance through create for
 * the given continuation and runs invokeSuspend at once. The body has no suspension points, so it
 * finishes in a single step. throwOnFailure rethrows if the body is resumed with a failed result,
 * before release is attempted.
 */
package com.ixvonix.lib;

import android.media.MediaPlayer;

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

@DebugMetadata(f = "PaintingMp3Helper.kt", c = "com.norsalix.art.media.PaintingMp3Helper$stop$1$1", l = {}, m = "invokeSuspend")
public final class ReleaseMediaPlayerJob extends SuspendLambda implements Function2 {
    public final MediaPlayer player;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReleaseMediaPlayerJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new ReleaseMediaPlayerJob(this.player, (Continuation) continuation));
    }

    @Override
    @Nullable
    public Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A released MediaPlayer cannot be used again, so this must be the last use of the player.
        this.player.release();
        return Unit.INSTANCE;
    }

    public ReleaseMediaPlayerJob(MediaPlayer player, Continuation<? super ReleaseMediaPlayerJob> continuation) {
        super(2, (Continuation) continuation);
        this.player = player;
    }
}
