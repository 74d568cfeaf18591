/*
 * Composable content lambda for a medium native ad card. Given a Modifier, it either skips when
 * the composer reports nothing to redo, or renders NativeMediumContent from the eight captured
 * values bundled into NativeMediumParams.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposeBoxLambda extends Lambda implements Function3 {
   public final MediumCardParts.MediumCardState title;
   public final MediumCardParts.MediumCardConfig subtitle;
   public final MediumCardParts.MediumCardConfig description;
   public final MediumCardParts.MediumCardState heading;
   public final MediumCardParts.MediumCardBadge badge;
   public final MediumCardParts.MediumCardFooter footer;
   public final Function0<Unit> onFirst;
   public final Function0<Unit> onSecond;

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier it = (Modifier) modifierArg;
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      Intrinsics.checkNotNullParameter(it, "it");
      // When the modifier's bits (mask 14) are unset, they become 4 if composer.l(it) is true,
      // else 2.
      if ((changed & 14) == 0) {
         changed |= composer.l(it) ? 4 : 2;
      }

      // Skip recomposition when the inputs are unchanged
      if ((changed & 91) == 18 && composer.b()) {
         // Reached only when changed & 91 equals 18. For example, changed 0 with l false becomes
         // 2, and 2 & 91 is 2, so rendering runs instead.
         composer.i();
      } else {
         Function3 composerKey = ComposerKt.a;
         // Only the modifier's bits, changed & 14, are passed on, with 0 as the last argument.
         NativeMediumAd.NativeMediumContent(it, new NativeMediumParams(this.title, this.subtitle, this.description, this.heading, this.badge, this.footer, this.onFirst, this.onSecond), composer, changed & 14, 0);
      }
      return Unit.INSTANCE;
   }

   public ComposeBoxLambda(MediumCardParts.MediumCardState title, MediumCardParts.MediumCardConfig subtitle, MediumCardParts.MediumCardConfig description, MediumCardParts.MediumCardState heading, MediumCardParts.MediumCardBadge badge, MediumCardParts.MediumCardFooter footer, Function0 onFirst, SecondActionLambda onSecond) {
      // Arity 3: the modifier, the composer and the change flags.
      super(3);
      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
      this.heading = heading;
      this.badge = badge;
      this.footer = footer;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
   }
}
