package com.ixvonix.lib;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {

   // Переопределяем метод для изменения состояния фона
   @Override
   public final void onBackgroundStateChanged(boolean isBackground) {
      // Going to the background removes the pending task from its handler so it cannot run while
      // backgrounded. The foreground branch posts nothing.
      if(isBackground) {
         // Приложение ушло в фон: снимаем отложенную задачу
         this.owner.getClass();
         BackgroundTaskHolder tokenClient = this.owner.tokenClient;
         tokenClient.handler.removeCallbacks(tokenClient.task);
      } else {
         this.owner.getClass();
         this.owner.getClass();
      }
   }

   // Конструктор класса, принимающий в качестве аргумента владельца данного объекта
   public BackgroundStateListener(BackgroundListenerInitializer owner) {
      // Присваиваем владельца данному объекту
      this.owner = owner;
   }

   // Поле, содержащее владельца
   public final BackgroundListenerInitializer owner;
}
