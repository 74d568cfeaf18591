/*
 * A Kotlin one-argument function that copies the String it receives to the activity's system
 * clipboard as plain text with an empty label, then returns Unit.
 */
package com.ixvonix.lib;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.norsalix.art.activity.DeveloperActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CopyToClipboardFunction extends Lambda implements Function1 {
   public final DeveloperActivity activity;

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      ClipboardManager clipboard = (ClipboardManager)this.activity.getSystemService("clipboard");
      ClipData clip = ClipData.newPlainText("", text);
      // If the clipboard service is unavailable, the text is dropped without error.
      if (clipboard != null) {
         clipboard.setPrimaryClip(clip);
      }

      return Unit.INSTANCE;
   }

   public CopyToClipboardFunction(DeveloperActivity activity) {
      super(1);
      this.activity = activity;
   }
}
