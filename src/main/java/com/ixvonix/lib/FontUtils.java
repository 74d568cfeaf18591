/*
 * Resolves a font file name to a Typeface. Three Roboto names map to built-in system sans-serif
 * families, and any other name is loaded from the app assets under "fonts/". Any failure is logged
 * and reported rather than thrown, and callers always get a non-null Typeface, falling back to
 * Typeface.DEFAULT.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FontUtils {
    public static final int defaultValue = 0;

    public static final class FontLoader {
        @NotNull
        public static Typeface getFont(@NotNull final  Context context, @NotNull final String fontName) {
            Typeface tf = null;
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                final String s = fontName;
                // Each case re-checks the exact string because a different name can share the
                // hash; such a name falls through to the asset load like the default branch.
                switch (s.hashCode()) {
                    case -1902758388:
                        if (s.equals("Roboto-Regular.ttf")) {
                            tf = Typeface.create("sans-serif", Typeface.NORMAL);
                            break;
                        }
                        tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                        break;
                    case -1667051659:
                        if (s.equals("Roboto-Medium.ttf")) {
                            tf = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                            break;
                        }
                        tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                        break;
                    case -605111569:
                        if (s.equals("Roboto-Black.ttf")) {
                            tf = Typeface.create("sans-serif-black", Typeface.NORMAL);
                            break;
                        }
                        tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                        break;
                    default:
                        tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                        break;
                }
            } catch (Exception e) {
                final String message = "Exception happens in getFont";
                final String tag = "nf1";

                AppLog.error(tag, message, e);
                ErrorReporter.report(e);

                tf = null;
            }
            // Both a caught exception and a null result from creation end up as Typeface.DEFAULT.
            return tf == null ? Typeface.DEFAULT : tf;
        }
    }
}
