/*
 * Completable observer that only reports failure: completion does nothing, the Disposable is
 * null-checked but not kept, and an error's message goes to the app log.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LogCompletionObserver implements CompletableObserver {
   @Override
   public final void onComplete() {
   }

   @Override
   public final void onError(@NotNull Throwable e) {
      AppLog.log(PaintingTaskManager.TAG, e.getMessage());
   }

   @Override
   public final void onSubscribe(@NotNull Disposable d) {
      Intrinsics.checkNotNullParameter(d, "d");
   }
}
