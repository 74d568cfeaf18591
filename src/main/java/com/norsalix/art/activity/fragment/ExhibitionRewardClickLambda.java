/*
 * Click handler for the exhibition reward area on the discover screen. Every click is logged, and
 * the clicked view's selected state then picks the path. A selected view opens the reward dialog
 * in the fragment's child fragment manager. An unselected view only shows a toast, chosen by
 * comparing a stored date.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExhibitionRewardClickLambda extends Lambda implements Function1 {
    public final FrameLayout rewardLayout;
    public final DiscoverFragment fragment;

    public ExhibitionRewardClickLambda(FrameLayout rewardLayout, DiscoverFragment fragment) {
        super(1);
        this.rewardLayout = rewardLayout;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        EventLogger.logEvent("Discover_Exhibition_RewardInfor_onClick");
        if (!view.isSelected()) {
            // If the saved reward date equals the date string from formatDate, the toast says the
            // reward was received; any other value gets the prompt to finish pictures.
            if (Intrinsics.areEqual(PreferenceUtils.getString("prefGetExhibitionRewardDate"), CommonUtils.formatDate())) {
                // The toast context comes from rewardLayout, not from the clicked view.
                Context context = this.rewardLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ToastHelper.Companion.makeText(context, "Received", 0).show();
            } else {
                Context context2 = this.rewardLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                ToastHelper.Companion.makeText(context2, "Complete Pictures To Win Prizes", 0).show();
            }
        } else {
            // The view is deselected 1 second later; the reward dialog is opened right away.
            view.postDelayed(() -> view.setSelected(false), 1000L);
            BaseDialogFragment baseDialogFragment = new ExhibitionRewardDialog();
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The tag names this dialog in the child fragment manager; each selected click adds a
            // new instance.
            baseDialogFragment.show(childFragmentManager, "DiscoverExhibitionRewardDialog");
        }
        return Unit.INSTANCE;
    }
}
