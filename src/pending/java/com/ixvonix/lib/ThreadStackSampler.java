package com.ixvonix.lib;

import java.util.LinkedHashMap;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

// Представляем класс ThreadStackSampler для сэмплирования стека вызовов потока.
public final class ThreadStackSampler extends RepeatingTask {
   /**
    * The whole array is replaced on each tick, so readers get one complete sample. It starts
    * empty, not null.
    */
   public static StackTraceElement[] lastStackTrace = new StackTraceElement[0];
   public final Thread thread;
   public final int maxSize;
   /**
    * Keyed by capture time in insertion order, so the first key is the oldest sample. Two samples
    * in the same millisecond share a key, and the later one replaces the earlier.
    */
   public static final LinkedHashMap<Long, String> stackTraces = new LinkedHashMap<>();

   @NotNull
   public static StackTraceElement[] getLastStackTrace() {
      synchronized(stackTraces) {
         return ThreadStackSampler.lastStackTrace;
      }
   }

   @Override
   public final void onTick() {
      // Получаем стек вызовов наблюдаемого потока
      StringBuilder stackTraceInfo = new StringBuilder();
      StackTraceElement[] stackTrace = this.thread.getStackTrace();
      Intrinsics.checkNotNullExpressionValue(stackTrace, "currentThread.stackTrace");
      // Запоминаем последний стек вызовов
      lastStackTrace = stackTrace;
      int index = 0;

      // Добавляем каждый элемент стека вызовов в строку и разделяем его переводом строки
      for(int length = stackTrace.length; index < length; ++index) {
         StackTraceElement element = stackTrace[index];
         stackTraceInfo.append(element.toString());
         // The separator follows every frame, including the last, so each stored string ends with
         // a line break.
         stackTraceInfo.append("\r\n");
      }
      LinkedHashMap<Long, String> traces = stackTraces;
      // Синхронизируем доступ к коллекции хранения стека вызовов
      synchronized(traces) {
         // Если коллекция достигла максимального размера, удаляем самый старый элемент
         if (stackTraces.size() == this.maxSize && this.maxSize > 0) {
            Set<Long> keys = stackTraces.keySet();
            stackTraces.remove(keys.iterator().next());
         }
         // Добавляем текущий стек вызовов с временной меткой в коллекцию хранения стека вызовов
         stackTraces.put(System.currentTimeMillis(), stackTraceInfo.toString());
      }
   }

   /**
    * sampleMs is passed to RepeatingTask as the interval. The history capacity is fixed at 20
    * samples.
    */
   public ThreadStackSampler(Thread thread, long sampleMs) {
      super(sampleMs, null);
      this.thread = thread;
      this.maxSize = 20;
   }
}
