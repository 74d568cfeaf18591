/*
 * Handles the close of an ad shown to unlock a painting, in a fixed order: save the task id
 * through the fragment, show the unlock dialog, record the ad under the same key, then open the
 * painting task.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The fragment, brief and activity are captured at construction and used only when the ad closes.
 */
public final class PaintingUnlockCallback extends AdManager.AdEventListener {
   public final BikiniEventFragment fragment;
   public final PaintingTaskBrief brief;
   public final FragmentActivity activity;

   public PaintingUnlockCallback(BikiniEventFragment fragment, PaintingTaskBrief brief, FragmentActivity activity) {
      this.fragment = fragment;
      this.brief = brief;
      this.activity = activity;
   }

   @Override
   public final void onAdClosed() {
      BikiniEventFragment.saveShownAdTask(this.fragment, this.brief.getId());
      DialogHelper.showDialog(this.activity, "unlock", false, 12);
      AdConfig2.recordAdShown("unlock");
      this.fragment.openPaintingTask(this.brief);
   }
}
