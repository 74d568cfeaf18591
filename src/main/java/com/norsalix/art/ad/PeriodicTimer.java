/*
 * Calls a listener repeatedly on the main thread. tickTask notifies the current listener, if any,
 * then reposts itself on the main-looper handler after intervalSeconds, so once posted it keeps
 * firing until removed from that handler.
 */
package com.norsalix.art.ad;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PeriodicTimer {
   public final long intervalSeconds;
   @Nullable
   public PeriodicTimer.TickListener listener;
   @NotNull
   public final Handler handler;
   @NotNull
   public final Runnable tickTask;

   public PeriodicTimer(long intervalSeconds) {
      this.intervalSeconds = intervalSeconds;
      this.handler = new Handler(Looper.getMainLooper());
      this.tickTask = new Runnable() {
         @Override
         public final void run() {
            PeriodicTimer.TickListener listener = PeriodicTimer.this.listener;
            if (listener != null) {
               // The listener is read on every tick, so it can be swapped or cleared between
               // ticks, and the task still reschedules with none set. For example, intervalSeconds
               // 30 gives a delay of 30000 ms.
               listener.onTick();
            }
            // reschedule itself after the interval
            PeriodicTimer timer = PeriodicTimer.this;
            timer.handler.postDelayed(timer.tickTask, TimeUnit.SECONDS.toMillis(timer.intervalSeconds));
         }
      };
   }

   public interface TickListener {
      void onTick();
   }
}
