/*
 * Shows a full-screen reward dialog with two counts, credits those rewards, and closes itself
 * after 2.3 seconds. The hint and ad counts come from the fragment arguments. onCreateView
 * inflates the layout and builds the binding by checking each required child by hand.
 * onViewCreated then styles the window, fills the counts and the tip text, and grants the rewards.
 * It relies on onCreateView having already set the binding.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.DoubleRewardBinding;
import com.ixvonix.lib.HintManager;
import kotlin.jvm.internal.Intrinsics;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoubleRewardDialog extends BaseDialogFragment {
   /**
    * Assigned only in onCreateView. Each read in onViewCreated throws an uninitialized-property
    * error if that method did not run.
    */
   public DoubleRewardBinding binding;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.applyDialogStyle();
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false, so the inflated root is returned to the framework and not added to
      // the container here.
      View view = inflater.inflate(R.layout.dialog_get_double_reward_layout, container, false);
      // every required child is checked; the id of the first missing one is reported
      int missingId = R.id.iv_ad_icon;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_ad_icon) != null) {
         missingId = R.id.iv_ad_sunshine;
         if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_ad_sunshine) != null) {
            missingId = R.id.iv_congratulation;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_congratulation) != null) {
               missingId = R.id.iv_hint_icon;
               if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_hint_icon) != null) {
                  missingId = R.id.iv_hint_sunshine;
                  if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_hint_sunshine) != null) {
                     missingId = R.id.tv_ad_count;
                     FredokaOneRegularTextView tvAdCount = (FredokaOneRegularTextView) ViewBindings.findChildViewById(view, R.id.tv_ad_count);
                     if (tvAdCount != null) {
                        missingId = R.id.tv_hint_count;
                        FredokaOneRegularTextView tvHintCount = (FredokaOneRegularTextView) ViewBindings.findChildViewById(view, R.id.tv_hint_count);
                        if (tvHintCount != null) {
                           missingId = R.id.tv_reward_tip;
                           RobotoMediumTextView tvRewardTip = (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tv_reward_tip);
                           if (tvRewardTip != null) {
                              // The cast assumes the layout root is a ConstraintLayout. The five
                              // image views are only checked for presence; only the three text
                              // views go into the binding.
                              ConstraintLayout root = (ConstraintLayout) view;
                              this.binding = new DoubleRewardBinding(root, tvAdCount, tvHintCount, tvRewardTip);
                              Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                              return root;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // missingId holds the id of the first child that failed. For example, if iv_hint_icon is
      // absent, the exception names iv_hint_icon's resource name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // A transparent background leaves only the layout's own drawing visible around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
               // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
               lp.width = -1;
               lp.height = -1;
            }
         }
      }

      EventLogger.logEvent("Task_GiftDialog_show");
      // Bundle.getInt returns 0 for an absent key. Missing arguments and missing keys therefore
      // both give a count of 0.
      int hintRewardCount = 0;
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         hintRewardCount = arguments.getInt("hintRewardCount");
      }

      int adRewardCount = 0;
      Bundle arguments1 = this.getArguments();
      if (arguments1 != null) {
         adRewardCount = arguments1.getInt("adRewardCount");
      }

      DoubleRewardBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Both count labels use the same format string. A hint count of 3 is passed in as the single
      // format argument.
      currentBinding.tvHintCount.setText(this.getString(R.string.multiply_n, hintRewardCount));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      currentBinding.tvAdCount.setText(this.getString(R.string.multiply_n, adRewardCount));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      TextView rewardTip = currentBinding.tvRewardTip;
      StringBuilder builder = new StringBuilder();
      Context context = this.getContext();
      String hintTip = null;
      if (context != null) {
         Resources resources = context.getResources();
         if (resources != null) {
            hintTip = resources.getString(R.string.reward_dialog_reward_hint_tip, hintRewardCount);
         }
      }

      // The tip text is three lines: the hint tip, a line holding only "&", then the ad tip.
      builder = builder.append(hintTip).append("\n&\n");
      String adTip = null;
      Context context1 = this.getContext();
      if (context1 != null) {
         Resources resources1 = context1.getResources();
         if (resources1 != null) {
            adTip = resources1.getString(R.string.reward_dialog_reward_ad_tip, adRewardCount);
         }
      }

      rewardTip.setText(builder.append(adTip).toString());
      // The rewards are credited as soon as the view is created, not on any tap, so displaying the
      // dialog is what grants them.
      HintManager.grantRewardHints(hintRewardCount);
      AppConfig.addTickets(adRewardCount);
      // dismissAllowingStateLoss lets the delayed close run even if the fragment state has already
      // been saved by the time 2300 ms have passed.
      view.postDelayed(new Runnable() {
         @Override
         public final void run() {
            DoubleRewardDialog.this.dismissAllowingStateLoss();
         }
      }, 2300L);
   }
}
