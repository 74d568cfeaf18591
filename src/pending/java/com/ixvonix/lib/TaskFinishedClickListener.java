package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles every button on the finished-task page and picks which one by a fixed code. One instance
 * serves each button, so every click on a given button always takes the same path.
 */
public final class TaskFinishedClickListener implements View.OnClickListener {
  // Selects which button handler of the finished-task page runs.
  public final int action;
  public final TaskFinishedWithRecommendListActivity activity;

  public TaskFinishedClickListener(TaskFinishedWithRecommendListActivity activity, int action) {
      this.action = action;
      this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
      switch (this.action) {
          case 0: {
              TaskFinishedWithRecommendListActivity activity = this.activity;
              // Fails fast with the captured name if the activity reference is null, before any UI
              // call is made.
              Intrinsics.checkNotNullParameter(activity, "this$0");
              // Passes false to close; the meaning of the flag lies in the activity.
              activity.close(false);
              return;
          }
          case 1: {
              FragmentActivity activity = this.activity;
              Intrinsics.checkNotNullParameter(activity, "this$0");
              com.norsalix.art.activity.fragment.BaseDialogFragment dialog =
                      new com.norsalix.art.activity.fragment.TaskListDialog();
              FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
              Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
              dialog.show(supportFragmentManager, "taskDialog");
              EventLogger.logEvent("TaskFinish_taskPopup_onClick");
              return;
          }
          case 2: {
              TaskFinishedWithRecommendListActivity activity = this.activity;
              Intrinsics.checkNotNullParameter(activity, "this$0");
              // Asks first only when the setting is on. Otherwise the restart happens at once,
              // with no dialog and no event logged.
              if (AppSettings.isRestartConfirmEnabled()) {
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                  com.norsalix.art.activity.fragment.RestartConfirmDialog dialog =
                          new com.norsalix.art.activity.fragment.RestartConfirmDialog();
                  // The dialog cannot be cancelled, so it ends only through its own buttons, which
                  // report to the callback.
                  dialog.setCancelable(false);
                  dialog.listener = new com.norsalix.art.activity.RestartConfirmCallback(activity, supportFragmentManager);
                  dialog.show(supportFragmentManager, "restart_confirm");
              } else {
                  activity.restartTask();
              }
              return;
          }
          case 3: {
              FragmentActivity activity = this.activity;
              Intrinsics.checkNotNullParameter(activity, "this$0");
              // The store opens only when canShow allows it, but the click event is logged either
              // way.
              if (com.norsalix.art.activity.fragment.PromotionStoreDialog.Companion.canShow(activity)) {
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  DialogOutlines.showPromotionStore(supportFragmentManager, "supportFragmentManager", "finish",
                          supportFragmentManager, "promotion_store_dialog");
              }
              EventLogger.logEvent("Library_DiamondStore_onClick");
              return;
          }
          case 4: {
              TaskFinishedWithRecommendListActivity activity = this.activity;
              Intrinsics.checkNotNullParameter(activity, "this$0");
              FollowHelper.follow(activity, activity.followTarget, "finishedpage");
              return;
          }
          default: {
              TaskFinishedWithRecommendListActivity activity = this.activity;
              Intrinsics.checkNotNullParameter(activity, "this$0");
              com.norsalix.art.activity.fragment.RemoveWatermarkDialog dialog =
                      new com.norsalix.art.activity.fragment.RemoveWatermarkDialog();
              dialog.setCancelable(false);
              // The activity keeps a reference to the dialog before it is shown, so later code can
              // reach or dismiss it.
              activity.removeWatermarkDialog = dialog;
              dialog.listener = new RemoveWatermarkCallback(activity);
              FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
              Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
              dialog.show(supportFragmentManager, "remove_watermark");
              EventLogger.logEvent("WaterMark_CloseButton_onClick");
              return;
          }
      }
  }
}
