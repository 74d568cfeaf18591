/*
 * Handles a tap on the bonus reward dialog's claim button. It builds an UnlockBonusAction for the
 * dialog's task and then either runs it at once or hands it to an ad load from the unlock ad
 * space. A click event is logged afterwards. The optional view gets two delayed runnables while
 * the ad loads.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.HideViewRunnable;
import com.ixvonix.lib.RewardLoader;
import com.ixvonix.lib.VisibilityRunnable;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Kotlin one-argument lambda; the constructor captures the dialog, the optional view and the task
 * used by invoke.
 */
public final class BonusTaskClickListener extends Lambda implements Function1 {
    public final BonusRewardDialogFragment fragment;
    public final PaintingTaskBrief task;
    public final View view;

    public BonusTaskClickListener(BonusRewardDialogFragment bonusRewardDialogFragment, View view, PaintingTaskBrief paintingTaskBrief) {
        super(1);
        this.fragment = bonusRewardDialogFragment;
        this.view = view;
        this.task = paintingTaskBrief;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the click argument is not a View, before the null
        // check runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        BonusRewardDialogFragment bonusRewardDialogFragment = this.fragment;
        View view = this.view;
        PaintingTaskBrief paintingTaskBrief = this.task;
        UnlockBonusAction unlockBonusAction = new UnlockBonusAction(bonusRewardDialogFragment, paintingTaskBrief);
        AdLoader adLoader = AdSpaceRegistry.getUnlockSpace();
        FragmentActivity activity = bonusRewardDialogFragment.getActivity();
        // A detached dialog has no activity, so nothing is unlocked, but the click is still logged
        // below.
        if (activity != null) {
            if (adLoader.canShow(true)) {
                if (DebugConfig.enabled) {
                    // One flag, starting true, is shared by the 200 ms runnable and the
                    // RewardLoader, so both act on the same state.
                    Ref.BooleanRef serializableBoolean = new Ref.BooleanRef();
                    serializableBoolean.element = true;
                    if (view != null) {
                        view.postDelayed(new VisibilityRunnable(serializableBoolean, view), 200L);
                    }
                    if (view != null) {
                        // The second runnable runs 10000 ms after the tap, whether or not the ad
                        // has finished loading.
                        view.postDelayed(new HideViewRunnable(view), 10000L);
                    }
                    // The unlock action goes to RewardLoader instead of running here, so in this
                    // branch the reward depends on the ad flow.
                    adLoader.load(activity, new RewardLoader(adLoader, activity, serializableBoolean, view, unlockBonusAction));
                } else {
                    unlockBonusAction.invoke();
                }
            } else {
                // The reward is given without an ad whenever the unlock space cannot show one.
                unlockBonusAction.invoke();
            }
        }
        // Logged on every tap with button set to color, even when the dialog had no activity.
        Bundle f = BundleFactory.bundleOf("button", "color");
        EventLogger.logEvent(f, "Bonus_ClaimDialog_onClick");
        return Unit.INSTANCE;
    }
}
