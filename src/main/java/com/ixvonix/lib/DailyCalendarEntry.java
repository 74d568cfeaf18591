/*
 * Offers the daily calendar dialog as a guide step with priority 99, shown only while the
 * preference `prefDailyCalendarDialogShown` reads false. When shown, it opens the dialog on the
 * hosting fragment's child fragment manager and then lowers the pending count in the shared
 * listener registry.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class DailyCalendarEntry implements GuideTask {
   public final com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment fragment;

   public DailyCalendarEntry(com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public int getPriority() {
      return 99;
   }

   @Override
   public void show() {
      // The dialog is attached to the child fragment manager, so its lifetime follows the hosting
      // fragment rather than the activity.
      com.norsalix.art.activity.fragment.BaseDialogFragment dialog = new com.norsalix.art.activity.fragment.DailyCalendarDialog();
      FragmentManager manager = this.fragment.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
      dialog.show(manager, "dailyCalendarDialog");
      // Runs after `dialog.show` has been called, whether or not the dialog is ever displayed or
      // dismissed, so the registry's pending count drops by one for each call to `show`.
      com.ixvonix.lib.ListenerRegistrar.registry.decrementPending();
   }

   @Override
   public boolean canShow(boolean force) {
      boolean shown = PreferenceUtils.getBoolean("prefDailyCalendarDialogShown", false);
      return !shown;
   }
}
