/*
 * Reacts to a completable load on behalf of a PaintingRenderer. It keeps the subscription in the
 * renderer's svgJob. On completion it sets loadState to 3, tells the callback, registers the
 * renderer's group listener on its task and starts background preparation. On error it sets
 * loadState to 4 and forwards the error.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class GroupActivationObserver implements CompletableObserver {
   public final PaintingRenderer renderer;
   public final PaintingRenderer.RenderCallback callback;

   public GroupActivationObserver(PaintingRenderer renderer, PaintingRenderer.RenderCallback callback) {
      this.renderer = renderer;
      this.callback = callback;
   }

   @Override
   public final void onSubscribe(@NotNull Disposable d) {
      this.renderer.svgJob = d;
   }

   @Override
   public final void onComplete() {
      this.renderer.loadState = 3;
      this.callback.onComplete();
      this.renderer.task.addOnActivatedGroupChangedListener(this.renderer.groupListener);
      PaintingRenderer.prepareInBackground(this.renderer);
   }

   @Override
   public final void onError(@NotNull Throwable e) {
      this.renderer.loadState = 4;
      this.callback.onError(e);
   }
}
