/*
 * Static helpers that join strings, log or report joined text, wrap a millisecond setting, invoke
 * a composable lambda and combine integers arithmetically. As an ExtractorsFactory it offers no
 * extractors.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.mbridge.msdk.foundation.tools.af;

import java.util.concurrent.TimeUnit;

public final class MiscUtils implements ExtractorsFactory {
    /**
     * Converts the duration to milliseconds before boxing; e.g. SECONDS with 2 stores 2000 under
     * the given name.
     */
    public static com.applovin.impl.sj millisSetting(TimeUnit timeUnit, long duration, String name) {
        return com.applovin.impl.sj.a(name, Long.valueOf(timeUnit.toMillis(duration)));
    }

    public static String concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Invokes the lambda with changed as its third argument, then passes firstKey and then
     * secondKey to A on the composer, in that order.
     */
    public static void invokeComposable(int changed, ComposableLambdaImpl composableLambdaImpl, SkippableUpdater skippableUpdater, ComposerImpl composerImpl, int firstKey, int secondKey) {
        composableLambdaImpl.invoke(skippableUpdater, composerImpl, Integer.valueOf(changed));
        composerImpl.A(firstKey);
        composerImpl.A(secondKey);
    }

    /**
     * The message is prefix followed by suffix, and tag goes separately as the first argument.
     */
    public static void logConcat(String prefix, String suffix, String tag) {
        af.b(tag, prefix + suffix);
    }

    public static void appendWithSeparator(StringBuilder sb, String head, char separator, String tail) {
        sb.append(head);
        sb.append(separator);
        sb.append(tail);
    }

    /**
     * Reports the builder's full content after appending, so text already in the builder is
     * included.
     */
    public static void appendAndReport(StringBuilder sb, String text, int first, int second, String tag) {
        sb.append(text);
        sg.bigo.ads.common.t.a.a(first, second, tag, sb.toString());
    }

    /**
     * e.g. base 1, offset 2, multiplier 3, addend 4, factor 5 gives ((1+2)*3+4)*5 = 65; results
     * beyond int range wrap.
     */
    public static int combine(int base, int offset, int multiplier, int addend, int factor) {
        return ((base + offset) * multiplier + addend) * factor;
    }

    @Override
    public Extractor[] createExtractors() {
        // An empty array means this factory supplies no extractors.
        return new Extractor[0];
    }
}
