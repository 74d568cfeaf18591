/*
 * Opens a painting task from the bonus reward dialog. It caches the task brief at application
 * scope, then starts PaintingTaskActivity with the brief's theme, preview and module details and
 * the source "unlockBonus". It then dismisses the dialog and finishes the host activity, and
 * nothing happens when the fragment has no activity. The static helper logs the call and runs
 * ad-click detection on the intent before starting it.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.PaintingTaskManager;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnlockBonusAction extends Lambda implements Function0 {

    public final BonusRewardDialogFragment fragment;
    public final PaintingTaskBrief brief;


    public UnlockBonusAction(BonusRewardDialogFragment bonusRewardDialogFragment, PaintingTaskBrief paintingTaskBrief) {
        super(0);
        this.fragment = bonusRewardDialogFragment;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final Object invoke() {
        BonusRewardDialogFragment bonusRewardDialogFragment = this.fragment;
        PaintingTaskBrief paintingTaskBrief = this.brief;
        int defCode = BonusRewardDialogFragment.NO_STATE;
        Activity parentActivity = bonusRewardDialogFragment.getActivity();
        if (parentActivity != null) {
            // The cache is written before the new activity is started.
            PaintingTaskManager.PaintingTaskStore.cacheTaskBrief(parentActivity.getApplication(), paintingTaskBrief);
            Context context2 = bonusRewardDialogFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(bonusRewardDialogFragment, PaintingTaskActivity.Companion.createIntent(context2, paintingTaskBrief, "unlockBonus", paintingTaskBrief.getThemeKey(), paintingTaskBrief.getThemeName(), paintingTaskBrief.getThemeBrief(), paintingTaskBrief.getPreview(false, false), paintingTaskBrief.getModuleKey(), null, null));
            // The dialog is dismissed after the next screen is started, allowing state loss.
            bonusRewardDialogFragment.dismissAllowingStateLoss();
            // The activity is looked up again after the dismiss and finished, closing the screen
            // that showed the dialog.
            Activity fragmentActivity = bonusRewardDialogFragment.getActivity();
            if (fragmentActivity != null) {
                fragmentActivity.finish();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped, so nothing starts and no detection runs.
        if (intent != null) {
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            fragment.startActivity(intent);
        }
    }
}
