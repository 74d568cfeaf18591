package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

/**
 * Binding for the double reward dialog layout. It holds the ad count, hint count and reward tip
 * views directly, so callers need no view lookups.
 */
public final class DoubleRewardBinding implements ViewBinding {
   @NonNull
   public final RobotoMediumTextView tvRewardTip;
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final FredokaOneRegularTextView tvHintCount;
   @NonNull
   public final FredokaOneRegularTextView tvAdCount;

   /**
    * The order is fixed: titleText becomes tvAdCount, subtitleText becomes tvHintCount and
    * bodyText becomes tvRewardTip. Passing them in another order binds the wrong text.
    */
   public DoubleRewardBinding(
      @NonNull ConstraintLayout constraintLayout,
      @NonNull FredokaOneRegularTextView titleText,
      @NonNull FredokaOneRegularTextView subtitleText,
      @NonNull RobotoMediumTextView bodyText
   ) {
      this.root = constraintLayout;
      this.tvAdCount = titleText;
      this.tvHintCount = subtitleText;
      this.tvRewardTip = bodyText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      // Returns the ConstraintLayout given to the constructor as the layout's root.
      return this.root;
   }
}
