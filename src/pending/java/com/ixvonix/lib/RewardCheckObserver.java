/*
 * Reacts to a single Boolean result for a finished painting task. On success it stores a
 * FinishTaskAction on the activity and runs it at once if the activity is ready; otherwise the
 * action stays stored there. Then, if the result is true, the reward feature is on and the user is
 * not premium, it shows the new-user reward dialog when remote config allows it. Errors are
 * ignored, so no finish action is created for a failed check.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.NewUserRewardDialogFragment;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RewardCheckObserver implements SingleObserver {
    public final TaskFinishedWithRecommendListActivity activity;

    public final PaintingTask task;
    public final String sourceId;
    public final String sourceName;

    public RewardCheckObserver(TaskFinishedWithRecommendListActivity activity, PaintingTask task, String sourceId, String sourceName) {
        this.activity = activity;
        this.task = task;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onSuccess(Object o1) {
        // Unboxing throws for null or for a value that is not a Boolean.
        boolean o = (Boolean) o1;
        // Replaces any earlier pending action, so only the latest result is kept.
        activity.pendingFinishAction = new FinishTaskAction(activity, task, sourceId, sourceName, o);
        if (activity.isReadyToFinish) {
            Function0<Unit> unit = activity.pendingFinishAction;
            if (unit != null) {
                unit.invoke();
            }

            // Cleared after running, so this path runs the action only once.
            activity.pendingFinishAction = null;
        }

        boolean showNewUserReward;
        // The finish action above has already run, or been stored, before any dialog is
        // considered.
        if (o && FeatureFlags.isRewardEnabled()) {
            BillingViewModel billingViewModel = activity.mBillingViewModel;
            // An unset mBillingViewModel throws here instead of skipping the dialog.
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                throw null;
            }

            if (!billingViewModel.isPremium()) {
                FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.instance;
                showNewUserReward = FirebaseRemoteConfigManager.InstanceProvider.getInstance().isNewUserRewardEnabled();
                if (showNewUserReward) {
                    BaseDialogFragment dialog = new NewUserRewardDialogFragment();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // The tag names this dialog in the fragment manager.
                    dialog.show(fragmentManager, "NewUserFirstPaintingRewardDialog");
                }
            }
        }
    }
}
