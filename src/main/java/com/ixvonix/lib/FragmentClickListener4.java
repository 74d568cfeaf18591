/*
 * Handles clicks on a RewardLoadingDialog's buttons, with the action code fixed at construction
 * choosing the branch. Code 0 logs a cancel click and closes the dialog. Any other value asks the
 * dialog's callback to spend a coupon; on success it grants the reward, closes the dialog and logs
 * the current ticket count.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener4 implements View.OnClickListener {
   public final int action;
   public final RewardLoadingDialog fragment;

   public FragmentClickListener4(RewardLoadingDialog f, int action) {
      this.action = action;
      this.fragment = f;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 is matched explicitly, so every other code, negative or large, takes the coupon
      // branch.
      switch (action) {
         case 0: {
            RewardLoadingDialog f = this.fragment;
            String tag = RewardLoadingDialog.TAG;
            Intrinsics.checkNotNullParameter(f, "this$0");
            f.logClick("cancel");
            f.dismissAllowingStateLoss();
            break;
         }
         default: {
            RewardLoadingDialog f = this.fragment;
            String tag = RewardLoadingDialog.TAG;
            Intrinsics.checkNotNullParameter(f, "this$0");
            RewardLoadingDialog.Callback callback = f.callback;
            boolean b = false;
            // A missing callback counts as a refusal, so nothing is granted, dismissed or logged.
            if (callback != null) {
               b = callback.onUseDiamondClicked();
            }

            if (b) {
               EventLogger.logEvent("UnlockPic_UseAdCoupons");
               RewardLoadingDialog.Callback grantCallback = f.callback;
               if (grantCallback != null) {
                  grantCallback.onRewardGranted();
               }

               if (f.isAdded()) {
                  f.dismissAllowingStateLoss();
               }

               Bundle bundle = new Bundle();
               AdTicketViewModel viewModel = f.adTicketViewModel;
               // By the time an uninitialized view model throws here, the reward has been granted
               // and the dialog dismissed, so only the second event goes unlogged.
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                  throw null;
               }

               Integer count = (Integer) viewModel.adTicketCount.getValue();
               // A null ticket count is logged as the string "0"; a count of 3 is logged as "3".
               bundle.putString("count", String.valueOf((count == null ? Integer.valueOf(0) : count).intValue()));
               EventLogger.logEvent(bundle, "RewardVideo_Window_AdSkipCard_onClick");
            }
            break;
         }
      }
   }
}
