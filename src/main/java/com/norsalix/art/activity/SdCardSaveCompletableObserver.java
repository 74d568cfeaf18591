/*
 * Reports the outcome of a Completable that saves a painting to the SD card from the task-finished
 * screen. The subscription handle is stored on the activity. Completion and error both dismiss the
 * loading indicator and show a toast.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;

import com.ixvonix.lib.BundleFactory;
import io.reactivex.CompletableObserver;
import com.ixvonix.lib.ErrorReporter;
import io.reactivex.disposables.Disposable;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SdCardSaveCompletableObserver implements CompletableObserver {
   public final TaskFinishedWithRecommendListActivity activity;

   public SdCardSaveCompletableObserver(TaskFinishedWithRecommendListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSubscribe(@NotNull Disposable d) {
      Intrinsics.checkNotNullParameter(d, "d");
      TaskFinishedWithRecommendListActivity target = this.activity;
      // Stored on the activity, so the activity holds the handle to the running save.
      target.saveSubscription = d;
   }

   @Override
   public void onComplete() {
      this.activity.dismissLoading();
      ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_complete, 0).show();
   }

   @Override
   public void onError(@NotNull Throwable e) {
      // A failure is reported, then also logged as an analytics event under the type key, in
      // addition to the failure toast.
      ErrorReporter.report(e);
      this.activity.dismissLoading();
      ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_fail, 0).show();
      Bundle bundle = BundleFactory.bundleOf("type", "Download painting to SD card failed");
      EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
   }
}
