package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CoroutineDebugInfo(
   c = "com.norsalix.art.view.TimerTextView$onRunCallback$1$onRun$1",
   f = "TimerTextView.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TimerTextViewOnRunCoroutine extends SuspendLambda implements TwoArgFunction {
   public final TimerTextView timerTextView;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      Object suspended = CoroutineState.COROUTINE_SUSPENDED;
      // Rethrows when resumed with a failure, before the view is touched.
      ResultUtils.throwOnFailure(result);
      int flag = TimerTextView.DEFAULT_FLAG;
      this.timerTextView.setText(this.timerTextView.getTextToShow());
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation2<Unit> create(@Nullable Object value, @NotNull Continuation2<?> completion) {
      // Each create returns a new instance bound to the same view, so every launch runs its own
      // copy.
      TwoArgFunction coroutine = new TimerTextViewOnRunCoroutine(this.timerTextView, (Continuation2)completion);
      return (Continuation2)coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((TimerTextViewOnRunCoroutine)this.create(p1, (Continuation2)p2)).invokeSuspend(Unit.INSTANCE);
   }

   public TimerTextViewOnRunCoroutine(TimerTextView view, Continuation2 completion) {
      super(2, completion);
      this.timerTextView = view;
   }
}
