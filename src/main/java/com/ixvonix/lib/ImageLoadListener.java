/*
 * Hides the task view's loading indicator once Glide delivers an image and does nothing on a
 * failed load, so a failure leaves the indicator as it was.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.PrincessEventTaskView;

import org.jetbrains.annotations.Nullable;

public final class ImageLoadListener implements RequestListener {
   public final PrincessEventTaskView view;

   public ImageLoadListener(PrincessEventTaskView principessEventTaskView) {
      this.view = principessEventTaskView;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      Drawable drawable = (Drawable) resource;
      this.view.loadingView.setVisibility(View.GONE);
      // Returning false lets Glide go on to set the resource on its target as usual, so this
      // listener only observes the load.
      return false;
   }

   @Override
   public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
      return false;
   }

}
