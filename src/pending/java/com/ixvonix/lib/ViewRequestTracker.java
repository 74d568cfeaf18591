/*
 * Tracks the image request bound to one View and reacts to the view being attached to or detached
 * from its window. setRequest either reuses the current holder with the new deferred or calls
 * i(null) on the job, clears it and installs a new ViewBindingHolder. onViewAttachedToWindow sets
 * attached, which lets one main-thread setRequest that follows take the reuse path. On detach, the
 * delegate's g gets i(null), and the delegate, plus its target when that is a LifecycleObserver,
 * is passed to f.c.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleObserver;

import coil.request.ViewTargetRequestDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ViewRequestTracker implements View.OnAttachStateChangeListener {
   @NotNull
   public final View view;
   public boolean attached;
   @Nullable
   public ViewTargetRequestDelegate delegate;
   @Nullable
   public RequestJob job;
   @Nullable
   public ViewBindingHolder request;

   public ViewRequestTracker(@NotNull View view) {
      this.view = view;
   }

   @NotNull
   public final synchronized ViewBindingHolder setRequest(@NotNull SuspendableDeferred deferred) {
      ViewBindingHolder current = this.request;
      if (current != null) {
         Bitmap.Config[] configs = BitmapConfigs.supported;
         // Reuse the current holder when a restart happens on the main thread right after attaching.
         if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && this.attached) {
            this.attached = false;
            current.deferred = deferred;
            return current;
         }
      }

      ChildHandle job = this.job;
      if (job != null) {
         job.i(null);
      }

      this.job = null;
      return this.request = new ViewBindingHolder(this.view, deferred);
   }

   @Override
   @MainThread
   public final void onViewAttachedToWindow(@NotNull View v) {
      ViewTargetRequestDelegate delegate = this.delegate;
      // With no delegate, an attach is ignored and attached stays false, so the next setRequest
      // builds a new holder.
      if (delegate == null) {
         return;
      }

      this.attached = true;
      delegate.b.b(delegate.c);
   }

   @Override
   @MainThread
   public final void onViewDetachedFromWindow(@NotNull View v) {
      ViewTargetRequestDelegate delegate = this.delegate;
      if (delegate != null) {
         delegate.g.i(null);
         ViewWrapper target = delegate.d;
         // The target is passed separately only when it is a LifecycleObserver; the delegate
         // itself is always passed.
         if (target instanceof LifecycleObserver) {
            delegate.f.c((LifecycleObserver)target);
         }

         delegate.f.c(delegate);
      }
   }
}
