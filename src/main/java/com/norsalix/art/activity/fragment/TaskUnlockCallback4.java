/*
 * Observes completion of a task unlock. On completion it stores the brief on the fragment as
 * pending and, when an activity is attached, asks CloudSyncManager to upload data or prompt a
 * login, tagged "type_unlock_task".
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.CloudSyncManager;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskUnlockCallback4 implements CompletableObserver {
  public final LocalTaskListFragment fragment;

  public final PaintingTaskBrief brief;

  public TaskUnlockCallback4(LocalTaskListFragment fragment, PaintingTaskBrief brief) {
    this.fragment = fragment;
    this.brief = brief;
  }

  @Override
  public final void onComplete() {
    // pendingBrief is set before the activity check, so it is stored even when the fragment is
    // detached and no sync is requested.
    this.fragment.pendingBrief = this.brief;
    FragmentActivity activity = this.fragment.getActivity();
    if (activity == null)
      return; 
    CloudSyncManager.uploadDataOrPromptLogin(activity, "type_unlock_task");
  }

  @Override
  public final void onError(@NotNull Throwable error) {}

  @Override
  public final void onSubscribe(@NotNull Disposable d) {
    Intrinsics.checkNotNullParameter(d, "d");
  }
}
