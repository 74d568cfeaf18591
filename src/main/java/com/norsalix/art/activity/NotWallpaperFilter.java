package com.norsalix.art.activity;

import com.ixvonix.lib.ComposeFunction2;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.Intrinsics;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Two-argument predicate that ignores the position and keeps only briefs that are not wallpapers.
 */
public final class NotWallpaperFilter extends FunctionBase implements ComposeFunction2 {
   public static final NotWallpaperFilter INSTANCE = new NotWallpaperFilter();

   @Override
   public final Object invoke(Object position, Object item) {
      ((Number)position).intValue();
      PaintingTaskBrief brief = (PaintingTaskBrief)item;
      Intrinsics.checkNotNullParameter(brief, "itemInfo");
      // The result is boxed as a Boolean Object.
      return !brief.isWallPaper();
   }

   public NotWallpaperFilter() {
      super(2);
   }
}
