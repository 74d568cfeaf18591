package com.ixvonix.lib;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Представляем класс CoroutineScopes для работы с областями корутин.
public final class CoroutineScopes {
   // Создаем область; если в контексте нет Job, дополняем контекст
   @NotNull
   public static final ScopeImpl newScope(@NotNull CoroutineContext context) {
      // CoroutineBuilders.defaultDispatcher() is added only when the context lacks a Job entry. A
      // context that already has a Job is passed through unchanged.
      if (context.get(Job.Key2.INSTANCE) == null) {
         context = context.plus(CoroutineBuilders.defaultDispatcher());
      }
      // Создаем область
      return new ScopeImpl(context);
   }

   // Создаем область с главным диспетчером
   @NotNull
   public static final ScopeImpl newDefaultScope() {
      // The context combines the SerializerLookup value with MainDispatcherHolder.dispatcher.
      JobHandle job = SerializerLookup.defaultDispatcher();
      SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
      CoroutineContext context = job.plus(MainDispatcherHolder.dispatcher);
      // Создаем область
      return new ScopeImpl(context);
   }

   // Отменяем область
   public static final void cancelScope(@NotNull CoroutineScope scope, @Nullable CancellationException cause) {
      // Cancelling requires a Job in the context. A scope without one throws IllegalStateException
      // instead of being silently ignored. The cause may be null.
      CoroutineContext context = scope.getCoroutineContext();
      int keyId = Job.KEY_ID;
      Job job = context.get(Job.Key2.INSTANCE);
      // Если у области нет Job, выбрасываем исключение
      if (job == null) {
         throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
      } else {
         // Отменяем область
         job.cancel(cause);
      }
   }

   // Запускаем блок в новой области и возвращаем результат
   @Nullable
   public static final <R> Object runScoped(@NotNull Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, @NotNull Continuation<? super R> completion) {
      // completion is wrapped together with its own context. The returned Object is passed on
      // unchanged, so it may be COROUTINE_SUSPENDED rather than an R.
      ContinuationWrapper wrapper = new ContinuationWrapper<>(completion, completion.getContext());
      Object result = CommonUtils.runWithCoroutine(wrapper, wrapper, block);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   // Отменяем все дочерние корутины области
   public static final void cancelChildren(@NotNull CoroutineScope scope) {
      CoroutineBuilders.cancelChildren(scope.getCoroutineContext());
   }

   // Проверяем, активна ли область
   public static final boolean isScopeActive(@NotNull CoroutineScope scope) {
      // A scope without a Job cannot be cancelled by cancelScope, so it counts as active.
      CoroutineContext context = scope.getCoroutineContext();
      int keyId = Job.KEY_ID;
      Job job = context.get(Job.Key2.INSTANCE);
      // Если у области нет Job, возвращаем true
      return job != null ? job.isActive() : true;
   }

   // Создаем область с дополненным контекстом
   @NotNull
   public static final ScopeImpl childScope(@NotNull CoroutineScope scope, @NotNull CoroutineContext context) {
      // The given context is added on the right of the scope's own context.
      return new ScopeImpl(scope.getCoroutineContext().plus(context));
   }
}
