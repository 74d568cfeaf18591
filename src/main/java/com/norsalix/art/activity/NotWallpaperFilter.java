/*
 * Singleton two-argument predicate over a position and a brief that returns true for briefs that
 * are not wallpapers; the position is only unboxed and otherwise ignored, and a null brief fails
 * the null check.
 */
package com.norsalix.art.activity;

import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotWallpaperFilter extends Lambda implements Function2 {
   public static final NotWallpaperFilter INSTANCE = new NotWallpaperFilter();

   @Override
   public final Object invoke(Object position, Object item) {
      ((Number)position).intValue();
      PaintingTaskBrief brief = (PaintingTaskBrief)item;
      Intrinsics.checkNotNullParameter(brief, "itemInfo");
      return !brief.isWallPaper();
   }

   public NotWallpaperFilter() {
      super(2);
   }
}
