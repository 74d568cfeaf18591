/*
 * Runs as a coroutine body that finds a painting task's brief by its id and opens the task in a
 * way chosen by the task's execute status and by feature flags. create builds a fresh instance
 * with the same task id, activity and fragment, and invoke runs that instance's invokeSuspend.
 * invokeSuspend never suspends: it looks up the brief and then launches or resumes a jigsaw flow,
 * opens the task through login, starts PaintingTaskActivity, or shows a non-cancelable task detail
 * dialog.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.JigsawLauncher;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment$openTask$1", f = "PaintingTaskListContainerFragment.kt", l = {}, m = "invokeSuspend")
public final class PaintingTaskOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String taskId;
  public final PaintingTaskListContainerFragment fragment;
  public final FragmentActivity parentActivity;

  // The arity of 2 matches Function2, whose two arguments are the scope and the continuation.
  public PaintingTaskOpenCoroutine(String taskId, FragmentActivity parentActivity, PaintingTaskListContainerFragment fragment, Continuation<? super PaintingTaskOpenCoroutine> completion) {
    super(2, (Continuation) completion);
    this.taskId = taskId;
    this.parentActivity = parentActivity;
    this.fragment = fragment;
  }

  @NotNull
  @Override
  public Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
    // Each run gets a new instance that reuses the captured task id, activity and fragment with
    // the new continuation.
    return (Continuation<Unit>)(Continuation)new PaintingTaskOpenCoroutine(this.taskId, this.parentActivity, this.fragment, (Continuation)completion);
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    return ((PaintingTaskOpenCoroutine)((Object)this.create((CoroutineScope)scope, (Continuation)completion))).invokeSuspend(Unit.INSTANCE);
  }

  @Nullable
  @Override
  public Object invokeSuspend(@NotNull Object result) {
    // Rethrows when the coroutine was resumed with a failure, before any lookup is done.
    ResultKt.throwOnFailure(result);
    PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
    String taskId = this.taskId;
    // The in-memory store is checked first and the helper only on a miss; if both return null the
    // coroutine ends without navigating anywhere.
    PaintingTaskBrief brief = store.findTaskBrief(taskId);
    if (brief == null) {
      brief = PaintingTaskHelper.getPaintingTaskBrief(this.taskId);
      if (brief == null) {
        return Unit.INSTANCE;
      }
    }
    // Fetched before branching because both Done paths show the dialog through this manager.
    FragmentManager fragmentManager = this.parentActivity.getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentActivity.supportFragmentManager");
    // With jigsaw enabled, a task that hasn't started goes to JigsawLauncher.launch and one in
    // progress is resumed with JigsawLauncher.start; the login flags aren't checked on this path.
    if (FeatureFlags.isJigsawEnabled()) {
      switch (brief.getExecuteStatus()) {
        case None:
          JigsawLauncher.launch(brief);
          // The body ends here right after navigation is started.
          break;
        case Processing:
          boolean userJigsawLandscape = brief.getJigsawIsLandscape();
          JigsawLauncher.start(this.parentActivity, this.taskId, "push");
          break;
        case Done:
          String tag = TaskDetailDialog.TAG;
          // Done tasks get the same dialog in both branches, made non-cancelable and shown under
          // the tag "task_detail_dialog".
          TaskDetailDialog dialog = TaskDetailDialog.Factory.newInstance(brief.getId(), null, 6);
          dialog.setCancelable(false);
          dialog.show(fragmentManager, "task_detail_dialog");
          break;
        // Any other status leads to no navigation.
        default:
          break;
      }
    } else {
      // Without jigsaw, new and in-progress tasks each check their own login flag: when the flag
      // is set, LoginHelper opens the task with the source "push", otherwise PaintingTaskActivity
      // is started from the fragment.
      switch (brief.getExecuteStatus()) {
        case None:
          if (FeatureFlags.isLoginRequiredForNewTask()) {
            LoginHelper.loginAndOpenTask(this.parentActivity, this.taskId, "push");
            break;
          } else {
            safedkFragmentStartActivity(this.fragment, PaintingTaskActivity.Companion.newIntent(this.parentActivity, brief, "push"));
            break;
          }
        case Processing:
          if (FeatureFlags.isLoginRequiredForProcessingTask()) {
            LoginHelper.loginAndOpenTask(this.parentActivity, this.taskId, "push");
            break;
          } else {
            safedkFragmentStartActivity(this.fragment, PaintingTaskActivity.Companion.newIntent(this.parentActivity, brief, "push"));
            break;
          }
        case Done:
          String tag = TaskDetailDialog.TAG;
          TaskDetailDialog dialog = TaskDetailDialog.Factory.newInstance(brief.getId(), null, 6);
          dialog.setCancelable(false);
          dialog.show(fragmentManager, "task_detail_dialog");
          break;
        default:
          break;
      }
    }
    return Unit.INSTANCE;
  }

  // A null intent starts nothing; otherwise the intent goes to BrandSafetyUtils.detectAdClick
  // first, and Fragment.startActivity throws IllegalStateException if the fragment is no longer
  // attached.
  public static void safedkFragmentStartActivity(Fragment fragment, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "bolts");
    fragment.startActivity(intent);
  }
}
