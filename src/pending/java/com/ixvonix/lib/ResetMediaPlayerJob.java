/*
 * Coroutine body that resets one MediaPlayer to its idle state and logs, with the owner's URL, any
 * IllegalStateException that the reset throws. invoke creates a copy bound to the given
 * continuation and runs it immediately. There is no suspension point, so it completes in one step.
 * The owner is read only for its url when logging.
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

@DebugMetadata(f = "PaintingMp3Helper.kt", c = "com.norsalix.art.media.PaintingMp3Helper$play$1$2$1", l = {}, m = "invokeSuspend")
public final class ResetMediaPlayerJob extends SuspendLambda implements Function2 {

    public final MediaPlayer player;

    public final PaintingMp3Player owner;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetMediaPlayerJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new ResetMediaPlayerJob(this.player, this.owner, (Continuation) continuation));
    }

    @Override
    @Nullable
    public Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown here, before the player is touched.
        ResultKt.throwOnFailure(result);

        try {
            // Unlike release, reset leaves the player reusable: it can be given a new data source
            // and prepared again.
            this.player.reset();
        } catch (IllegalStateException e) {
            StringBuilder message = StringBuilderHelper.of("play url(");
            message.append(this.owner.url).append(") reset IllegalStateException ");
            message.append(e.getMessage());
            Logger2.debug(PaintingMp3Player.TAG, message.toString());
        }

        return Unit.INSTANCE;
    }

    public ResetMediaPlayerJob(MediaPlayer player, PaintingMp3Player owner, Continuation<? super ResetMediaPlayerJob> continuation) {
        super(2, (Continuation) continuation);
        this.player = player;
        this.owner = owner;
    }
}
