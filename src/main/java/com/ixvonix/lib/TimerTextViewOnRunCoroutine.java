/*
 * Kotlin suspend lambda that sets a TimerTextView's text to that view's getTextToShow value.
 * TimerTextView's timer callback launches it on the main dispatcher, so the text is set on the UI
 * thread.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.norsalix.art.view.TimerTextView$onRunCallback$1$onRun$1",
   f = "TimerTextView.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TimerTextViewOnRunCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimerTextView timerTextView;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows a failure passed in as the resume result before touching the view.
      ResultKt.throwOnFailure(result);
      int flag = TimerTextView.DEFAULT_FLAG;
      // The body has no suspension points, so it finishes in one call and returns Unit.
      this.timerTextView.setText(this.timerTextView.getTextToShow());
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // Each start gets a fresh instance bound to the same view and the given completion.
      Function2 coroutine = new TimerTextViewOnRunCoroutine(this.timerTextView, (Continuation)completion);
      return (Continuation)coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Calling it as a function creates a fresh instance and runs its body directly with Unit as
      // the resume value.
      return ((TimerTextViewOnRunCoroutine)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   public TimerTextViewOnRunCoroutine(TimerTextView view, Continuation completion) {
      super(2, completion);
      this.timerTextView = view;
   }
}
