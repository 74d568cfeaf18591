/*
 * Dialog listener for the finished-task activity. Confirming shows a loading state, asks the
 * activity's adHelper to show with a ShowRecommendAction callback, then dismisses the dialog.
 * Cancel and dismiss do nothing.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;

public final class DialogActionListener implements DailyAdListener {
    public final TaskFinishedWithRecommendListActivity activity;

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onDismissed() {
    }

    public DialogActionListener(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity) {
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override
    public final void onConfirmed() {
        TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
        taskFinishedWithRecommendListActivity.showLoading(true);
        this.activity.adHelper.show(this.activity, new ShowRecommendAction(this.activity));
        BaseDialogFragment baseDialogFragment = this.activity.dialogFragment;
        if (baseDialogFragment != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
            // activity's state is saved, and a null dialog is simply skipped.
            baseDialogFragment.dismissAllowingStateLoss();
        }
    }
}
