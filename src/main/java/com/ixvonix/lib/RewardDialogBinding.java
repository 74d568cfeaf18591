package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

/**
 * Binding for the reward dialog layout. It holds the title, subtitle and body views directly, so
 * callers need no view lookups.
 */
public final class RewardDialogBinding implements ViewBinding {
   @NonNull
   public final RobotoMediumTextView bodyText;
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final FredokaOneRegularTextView subtitleText;
   @NonNull
   public final FredokaOneRegularTextView titleText;

   public RewardDialogBinding(
      @NonNull ConstraintLayout constraintLayout,
      @NonNull FredokaOneRegularTextView titleText,
      @NonNull FredokaOneRegularTextView subtitleText,
      @NonNull RobotoMediumTextView bodyText
   ) {
      this.root = constraintLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.bodyText = bodyText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      // Returns the ConstraintLayout given to the constructor as the layout's root.
      return this.root;
   }
}
