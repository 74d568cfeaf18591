/*
 * Shows a full-screen reward dialog with a transparent background and a reward count. It grants
 * that count either as hints or as tickets, then dismisses itself after 2300 ms. onCreateView
 * binds the layout by hand and fails with the name of the first missing view. onViewCreated reads
 * rewardCount and isHintReward from the arguments, fills the icon and texts, performs the grant
 * and schedules the dismissal.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.DialogGetRewardLayoutBinding;
import com.ixvonix.lib.HintManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardDialogFragment3 extends BaseDialogFragment {

    public DialogGetRewardLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The base class dialog style is applied in onCreate, before any view is created.
        applyDialogStyle();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_get_reward_layout, viewGroup, false);
        // The variable i always holds the id being looked up, so the exception below names the
        // first missing view. For example, if iv_sunshine is absent, i equals R.id.iv_sunshine and
        // the message carries that resource name.
        int i = R.id.iv_congratulation;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_congratulation);
        if (imageView != null) {
            i = R.id.iv_reward_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_reward_icon);
            if (imageView2 != null) {
                i = R.id.iv_sunshine;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_sunshine);
                if (imageView3 != null) {
                    i = R.id.tv_reward_count;
                    FredokaOneRegularTextView fredokaOneRegularTextView = (FredokaOneRegularTextView) ViewBindings.findChildViewById(inflate, R.id.tv_reward_count);
                    if (fredokaOneRegularTextView != null) {
                        i = R.id.tv_reward_tip;
                        RobotoMediumTextView robotoMediumTextView = (RobotoMediumTextView) ViewBindings.findChildViewById(inflate, R.id.tv_reward_tip);
                        if (robotoMediumTextView != null) {
                            // iv_congratulation and iv_sunshine must exist but are not kept in the
                            // binding. The root is cast to ConstraintLayout, so the layout's root
                            // view must be one.
                            ConstraintLayout a = (ConstraintLayout) inflate;
                            this.binding = new DialogGetRewardLayoutBinding(a, imageView2, fredokaOneRegularTextView, robotoMediumTextView);
                            Intrinsics.checkNotNullExpressionValue(a, "binding.root");
                            return a;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, and -1 for width and height is
                // MATCH_PARENT, so the dialog window covers the screen over a transparent
                // background.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.width = -1;
                    attributes.height = -1;
                }
            }
        }
        EventLogger.logEvent("Task_GiftDialog_show");
        Bundle arguments = getArguments();
        // With no arguments the count is 0. The defaults for isHintReward differ: missing
        // arguments give true, but a bundle that lacks the key gives false, so such a dialog
        // grants tickets.
        int rewardCount = arguments == null ? 0 : arguments.getInt("rewardCount");
        Bundle arguments2 = getArguments();
        boolean isHintReward = true;
        if (arguments2 != null) {
            isHintReward = arguments2.getBoolean("isHintReward");
        }
        DialogGetRewardLayoutBinding dialogGetRewardLayoutBinding = this.binding;
        if (dialogGetRewardLayoutBinding != null) {
            // The reward is granted inside onViewCreated, so the grant runs each time this view is
            // created, not once per dialog instance.
            dialogGetRewardLayoutBinding.tvRewardCount.setText(getString(R.string.multiply_n, Integer.valueOf(rewardCount)));
            if (isHintReward) {
                DialogGetRewardLayoutBinding dialogGetRewardLayoutBinding2 = this.binding;
                if (dialogGetRewardLayoutBinding2 != null) {
                    dialogGetRewardLayoutBinding2.ivRewardIcon.setImageResource(R.drawable.ic_task_reward_dialog_hint);
                    DialogGetRewardLayoutBinding dialogGetRewardLayoutBinding3 = this.binding;
                    if (dialogGetRewardLayoutBinding3 != null) {
                        dialogGetRewardLayoutBinding3.tvRewardTip.setText(getString(R.string.reward_dialog_reward_hint_tip, Integer.valueOf(rewardCount)));
                        HintManager.instance.getClass();
                        HintManager.grantRewardHints(rewardCount);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                DialogGetRewardLayoutBinding dialogGetRewardLayoutBinding4 = this.binding;
                if (dialogGetRewardLayoutBinding4 != null) {
                    dialogGetRewardLayoutBinding4.ivRewardIcon.setImageResource(R.drawable.ic_task_reward_dialog_ad);
                    DialogGetRewardLayoutBinding dialogGetRewardLayoutBinding5 = this.binding;
                    if (dialogGetRewardLayoutBinding5 != null) {
                        dialogGetRewardLayoutBinding5.tvRewardTip.setText(getString(R.string.reward_dialog_reward_ad_tip, Integer.valueOf(rewardCount)));
                        AppConfig.addTickets(rewardCount);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // dismissAllowingStateLoss does not throw if the state was saved during the 2300 ms
            // delay, for example after the app went to the background, where a plain dismiss
            // would.
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RewardDialogFragment3.this.dismissAllowingStateLoss();
                }
            }, 2300L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
