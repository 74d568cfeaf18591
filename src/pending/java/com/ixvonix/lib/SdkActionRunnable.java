package com.ixvonix.lib;

import android.view.MotionEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.QueryInterceptorStatement;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.media.A2;
import com.inmobi.media.B9;
import com.inmobi.media.Gb;
import com.inmobi.media.N6;
import com.inmobi.media.R3;
import com.inmobi.media.V9;
import com.inmobi.media.X0;
import com.maticoo.sdk.core.imp.banner.BannerImp;
import com.renlarix.sdk.AdmCacheMonitor;
import com.renlarix.sdk.mraid.MraidAdRenderer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type dispatches one action per actionId on a target of the matching type. A wrong
 * id and target pair fails with ClassCastException.
 */
public final class SdkActionRunnable implements Runnable {
   public final Object target;
   public final int actionId;

   /**
    * Arguments come target first, id second; both stay fixed for the runnable's lifetime.
    */
   public SdkActionRunnable(Object target, int id) {
      this.actionId = id;
      this.target = target;
   }

   @Override
   public final void run() {
      // Each id maps to one fixed action; ids 0 to 28 are listed explicitly.
      switch(this.actionId) {
         case 0:
            ((ComponentActivity)this.target).invalidateMenu();
            break;
         case 1:
            ComponentDialog.a((ComponentDialog)this.target);
            break;
         case 2: {
            AndroidComposeView view = (AndroidComposeView)this.target;
            // A null target passes the cast but fails this check.
            Intrinsics.checkNotNullParameter(view, "this$0");
            // The flag is cleared before the event check, so it stays false even when that check
            // throws.
            view.n0 = false;
            MotionEvent event = view.h0;
            // A missing pending event fails here with NullPointerException before its action is
            // examined.
            Intrinsics.checkNotNull(event);
            // Only ACTION_HOVER_EXIT (10) is expected here. Any other pending event is treated as
            // a state error.
            if (event.getActionMasked() != 10) {
               throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
            }
            view.J(event);
            break;
         }
         case 3: {
            MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient)this.target;
            Intrinsics.checkNotNullParameter(client, "this$0");
            InvalidationTracker tracker = client.b;
            InvalidationTracker.Observer observer = client.f;
            if (observer == null) {
               // Throws if the observer was never set. The throw null that follows is never
               // reached.
               Intrinsics.throwUninitializedPropertyAccessException("observer");
               throw null;
            }
            tracker.removeObserver(observer);
            break;
         }
         case 4: {
            QueryInterceptorStatement statement = (QueryInterceptorStatement)this.target;
            // As in the other this$0 checks, a null target fails here rather than at the call.
            Intrinsics.checkNotNullParameter(statement, "this$0");
            statement.d.a();
            break;
         }
         case 5: {
            ApsInterstitialActivity activity = (ApsInterstitialActivity)this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Hides the close indicator (INVISIBLE, 4) when c() is true and otherwise shows it
            // (VISIBLE, 0).
            activity.findViewById(ViewIds.mraid_close_indicator).setVisibility(activity.c() ? 4 : 0);
            break;
         }
         case 6:
            DTBAdMRAIDController.a((DTBAdMRAIDController)this.target);
            break;
         case 7:
            DTBAdMRAIDInterstitialController.l((DTBAdMRAIDInterstitialController)this.target);
            break;
         case 8:
            DtbOmSdkSessionManager.b((DtbOmSdkSessionManager)this.target);
            break;
         case 9:
            MaxAdViewImpl.i((MaxAdViewImpl)this.target);
            break;
         case 10:
            com.applovin.impl.sdk.k.a((com.applovin.impl.sdk.k)this.target);
            break;
         case 11:
            ((Ticker)this.target).tick();
            break;
         case 12: {
            CountdownGuard guard = (CountdownGuard)this.target;
            // The whole decrement runs under the guard's lock and does nothing once the guard is
            // closed.
            synchronized (guard.lock) {
               if (!guard.closed) {
                  // remaining holds the count after the decrement; starting from 1 it becomes 0
                  // and finish runs.
                  long remaining = guard.count -= 1L;
                  // Reaching exactly 0 finishes once. Any further tick drives the count below 0
                  // and is stored as an error instead.
                  if (remaining <= 0L) {
                     // Counting below zero is recorded as a failure instead of finishing twice
                     if (remaining < 0L) {
                        // The error is stored, not thrown, so run returns normally.
                        IllegalStateException e = new IllegalStateException();
                        // Re-entering the same monitor is allowed in Java, so this nested lock
                        // cannot deadlock.
                        synchronized (guard.lock) {
                           guard.error = e;
                        }
                     } else {
                        // finish runs while the guard's lock is still held.
                        guard.finish();
                     }
                  }
               }
            }
            break;
         }
         case 13: {
            // The target must be the Callback; its enclosing updater is the one acted on.
            PendingUpdater updater = ((PendingUpdater.Callback)this.target).this$0;
            // Flushes only when there is a listener and one of the two low flag bits (mask 3) is
            // set.
            if (updater.listener != null && (updater.pendingFlags & 3) != 0) {
               updater.flush();
            }
            break;
         }
         case 14:
            ((ScaleController)this.target).animator.start();
            break;
         case 15:
            ((InMobiInterstitial)this.target).show();
            break;
         case 16:
            A2.a((A2)this.target);
            break;
         case 17:
            B9.a((B9)this.target);
            break;
         case 18:
            Gb.b((Gb)this.target);
            break;
         case 19:
            N6.b((N6)this.target);
            break;
         case 20:
            R3.a((R3)this.target);
            break;
         case 21:
            V9.a((V9)this.target);
            break;
         case 22:
            // The target is cast to com.inmobi.media.k, not X0.
            X0.b((com.inmobi.media.k)this.target);
            break;
         case 23:
            com.inmobi.media.j5.b((com.inmobi.media.j5)this.target);
            break;
         case 24:
            // This action takes a List as its target rather than an SDK object.
            com.inmobi.media.l2.a((List)this.target);
            break;
         case 25:
            com.inmobi.media.l5.x((com.inmobi.media.l5)this.target);
            break;
         case 26:
            com.inmobi.media.z5.b((com.inmobi.media.z5)this.target);
            break;
         case 27:
            BannerImp.c((BannerImp)this.target);
            break;
         case 28:
            AdmCacheMonitor.a((AdmCacheMonitor)this.target);
            break;
         // Every id that is not listed, including ids above 28, falls through to the MRAID
         // renderer.
         default:
            // As the last branch it needs no break.
            MraidAdRenderer.k((MraidAdRenderer)this.target);
      }

   }
}
