package com.ixvonix.lib;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// Представляем класс PlayBillingThreadFactory для создания потоков Play Billing.
public final class PlayBillingThreadFactory implements ThreadFactory {

   // Создаем делегата ThreadFactory для создания потоков
   public final ThreadFactory delegate = Executors.defaultThreadFactory();

   // Создаем счетчик потоков Play Billing
   public final AtomicInteger counter = new AtomicInteger(1);

   // Переопределяем метод newThread для создания нового потока Play Billing
   @Override
   public final Thread newThread(Runnable r) {
      // Создаем новый поток с помощью делегата ThreadFactory
      Thread thread = delegate.newThread(r);
      // Устанавливаем имя потока Play Billing
      thread.setName("PlayBillingLibrary-" + counter.getAndIncrement());
      // Возвращаем созданный поток Play Billing
      return thread;
   }
}
