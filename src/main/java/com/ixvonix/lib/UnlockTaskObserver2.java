/*
 * Reacts to a completable task finishing by asking CloudSyncManager to upload data or prompt login
 * for the stored activity.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

public final class UnlockTaskObserver2 implements CompletableObserver {

  public final FragmentActivity activity;

  public UnlockTaskObserver2(FragmentActivity activity) {
    this.activity = activity;
  }

  @Override public final void onComplete() {
    // Passes the fixed tag "type_unlock_task" together with the activity on each completion.
    CloudSyncManager.uploadDataOrPromptLogin(activity, "type_unlock_task");
  }

  @Override public final void onError(@NotNull Throwable e) {
  }

  @Override public final void onSubscribe(@NotNull Disposable d) {
  }
}
