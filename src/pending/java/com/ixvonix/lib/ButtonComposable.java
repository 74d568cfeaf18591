/*
 * Composable lambda that draws a CtaButton from the text, label, colours and click handler
 * captured at construction, given a Modifier, a Composer and a change bitmask. It fills in the
 * modifier's change bits when they are absent, skips the group when allowed, and otherwise passes
 * CtaButton a mask built from those bits and the captured flags and mask.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonComposable extends Lambda implements Function3 {
   public final long $backgroundColor;
   public final long $contentColor;
   public final int $mask;
   public final String label;
   public final String text;
   public final int $flags;
   public final Function0<Unit> onClick;

   public ButtonComposable(String text, String label, long backgroundColor, long contentColor, Function0<Unit> onClick, int flags, int mask) {
      super(3);
      this.text = text;
      this.label = label;
      this.$backgroundColor = backgroundColor;
      this.$contentColor = contentColor;
      this.onClick = onClick;
      this.$flags = flags;
      this.$mask = mask;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier)modifierArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(modifier, "it");
      // With the 14 bits clear, the composer is asked about the modifier: 0 becomes 4 if it
      // changed, 2 if not.
      if ((changed & 14) == 0) {
         changed |= composer.changed(modifier) ? 4 : 2;
      }

      // Skip test: 18 (2 plus 16) passes, while 20 (4 plus 16) masks to 16 and renders, since 91
      // excludes bit 4.
      if ((changed & 91) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         CtaButtonKt.CtaButton(modifier, this.text, this.label, this.$backgroundColor, this.$contentColor, this.onClick, composer, changed & 14 | this.$flags >> 12 & 112 | this.$flags & 896 | this.$flags & 7168 | this.$flags & 57344 | this.$mask << 3 & 458752, 0);
      }

      return Unit.INSTANCE;
   }
}
