/*
 * Loads an image from a URI into an AppCompatImageView with Glide. The width is the view's current
 * width capped at 512 pixels, and the height is either the same value or 1.7777778 times it. Both
 * branches compute the size the same way and skip the load when the view's context is not an alive
 * activity. They differ only in that mode 0 catches any exception thrown by the Glide call.
 */
package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewLoadRunnable implements Runnable {
   /**
    * 0 selects the branch that guards the Glide call with a try block; any other value runs it
    * unguarded.
    */
   public final int mode;
   public final AppCompatImageView view;
   public final int aspectMode;
   public final String uri;

   public PreviewLoadRunnable(AppCompatImageView view, int aspectMode, String uri, int mode) {
      this.mode = mode;
      this.view = view;
      this.aspectMode = aspectMode;
      this.uri = uri;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      float wideRatio = 1.7777778F;
      int width = 512;
      switch (mode) {
         case 0: {
            AppCompatImageView view = this.view;
            int aspectMode = this.aspectMode;
            String uri = this.uri;
            Intrinsics.checkNotNullParameter(view, "$view");
            Intrinsics.checkNotNullParameter(uri, "$uri");
            // Checked before calling Glide.with, which rejects a destroyed activity context.
            if (ActivityUtils.isActivityAlive(view.getContext())) {
               // Before layout the width is 0, so the 512 default stays. For example, a 300-pixel
               // view with aspectMode 1 gets 300 x 533, and an unmeasured one gets 512 x 910.
               if (view.getWidth() > 0) {
                  width = Math.min(view.getWidth(), 512);
               }

               // aspect mode 1 loads a 16:9 portrait image, anything else a square one
               int height = (int) (width * (aspectMode != 1 ? 1.0F : wideRatio));

               try {
                  ((RequestBuilder) Glide.with(view.getContext()).load(uri).override(width, height)).into(view);
               } catch (Exception e) {
               }
            }
            return;
         }
         default: {
            AppCompatImageView view = this.view;
            int aspectMode = this.aspectMode;
            String uri = this.uri;
            String tag = FuriousRacingEventFragment.TAG;
            Intrinsics.checkNotNullParameter(view, "$view");
            Intrinsics.checkNotNullParameter(uri, "$uri");
            if (ActivityUtils.isActivityAlive(view.getContext())) {
               if (view.getWidth() > 0) {
                  width = Math.min(view.getWidth(), 512);
               }

               // Same formula as mode 0; for example, aspectMode 0 with a 200-pixel view gives 200
               // x 200.
               int height = (int) (width * (aspectMode != 1 ? 1.0F : wideRatio));
               ((RequestBuilder) Glide.with(view.getContext()).load(uri).override(width, height)).into(view);
            }
            return;
         }
      }
   }
}
