/*
 * Delivers an upstream source's result to the downstream on a given scheduler, in the manner of
 * RxJava's observe-on for single-value sources. subscribeActual subscribes the upstream directly
 * with an ObserveOnObserver. That observer stores the value or error in a field and then schedules
 * itself; its run, on the scheduler's thread, sends the stored error if one is set and the stored
 * value otherwise. Each scheduled job replaces the upstream's handle in the observer's reference,
 * so release then cancels the pending delivery.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;

final public class SubscribeTask<T> extends SerializerModule {
   public final Scheduler scheduler;
   public final SerializerModule source;

   public SubscribeTask(SerializerModule serializerModule, Scheduler scheduler) {
      this.source = serializerModule;
      this.scheduler = scheduler;
   }

   @Override
   public final void subscribeActual(TaskSaveListener<? super T> observer) {
      this.source.subscribe(new SubscribeTask.ObserveOnObserver<>(observer, this.scheduler));
   }

   public static final class ObserveOnObserver<T> extends AtomicReference<Job> implements TaskSaveListener<T>, Job, Runnable {
      private static final long serialVersionUID = 3528003840217436037L;
      public Throwable error;
      public final TaskSaveListener<? super T> downstream;
      public final Scheduler scheduler;
      public T value;

      public ObserveOnObserver(TaskSaveListener<? super T> downstream, Scheduler scheduler) {
         this.downstream = downstream;
         this.scheduler = scheduler;
      }

      @Override
      public final void release() {
         DisposedSentinel.disposeReference(this);
      }

      @Override
      public final boolean isActive() {
         return !DisposedSentinel.isDisposedState(this.get());
      }

      @Override
      public final void onError(Throwable e) {
         this.error = e;
         // The error is stored before scheduling, so run, on the scheduler's thread, can read it.
         DisposedSentinel.replaceResource(this, this.scheduler.scheduleDirect(this));
      }

      @Override
      public final void onSubscribe(Job cancellable) {
         // The downstream is told about the subscription only when setResourceOnce returns true.
         if (DisposedSentinel.setResourceOnce(this, cancellable)) {
            this.downstream.onSubscribe(this);
         }
      }

      @Override
      public final void onSuccess(T value) {
         this.value = value;
         DisposedSentinel.replaceResource(this, this.scheduler.scheduleDirect(this));
      }

      @Override
      public final void run() {
         // A stored error takes priority; with no error, the stored value is passed on as it is,
         // even if null.
         Throwable error = this.error;
         if (error != null) {
            this.downstream.onError(error);
         } else {
            this.downstream.onSuccess(this.value);
         }

      }
   }
}
