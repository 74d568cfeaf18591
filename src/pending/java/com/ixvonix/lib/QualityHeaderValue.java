/*
 * Header value with its parameter list, compared and hashed by both. The constructor looks for a
 * quality parameter named exactly "q" and accepts its text only when it is numeric and between 0
 * and 1 inclusive. toString renders the value and parameters through the shared header formatter.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class QualityHeaderValue {
    public final @NotNull String value;
    public final @NotNull List<HeaderParam> params;

    public QualityHeaderValue(final @NotNull String value, final @NotNull List<HeaderParam> params) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(params, "params");
        this.value = value;
        this.params = params;
        Iterator<HeaderParam> iterator = params.iterator();

        // Only the first parameter named "q" is examined. The match is case-sensitive, so "Q" is
        // ignored and any later "q" is never reached.
        HeaderParam qParameter;
        while (true) {
            if (!iterator.hasNext()) {
                qParameter = null;
                break;
            }
            qParameter = iterator.next();
            if (Intrinsics.areEqual(qParameter.name, "q")) {
                break;
            }
        }
        // The "q" parameter is parsed and range-checked, but the result is not stored
        if (qParameter != null) {
            final String textQuality = qParameter.value;
            if (textQuality != null) {
                Double parsedQuality;
                try {
                    // Text is checked with NumberValidator before parsing, and a
                    // NumberFormatException still falls back to null, so input such as "abc"
                    // yields no quality.
                    if (NumberValidator.INSTANCE.isNumeric(textQuality)) {
                        parsedQuality = Double.parseDouble(textQuality);
                    } else {
                        parsedQuality = null;
                    }
                } catch (NumberFormatException ignored) {
                    parsedQuality = null;
                }
                if (parsedQuality != null) {
                    final double d = parsedQuality.doubleValue();
                    Double quality = null;
                    // Both bounds are inclusive: "0.8" and "1" pass, while "1.5" and "-0.1" are
                    // dropped.
                    if (0.0 <= d && d <= 1.0) {
                        quality = parsedQuality;
                    }
                    if (quality != null) {
                        quality.doubleValue();
                    }
                }
            }
        }
    }

    @Override
    public @NotNull String toString() {
        // The output starts with "HeaderValue(value=", and HeaderFormatter appends the parameters
        // and the closing parenthesis.
        StringBuilder builder = FileUtils.newStringBuilder("HeaderValue(value=").append(value).append(", params=");
        return HeaderFormatter.format(builder, this.params, ')');
    }

    @Override
    public boolean equals(final @Nullable Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof QualityHeaderValue)) {
            return false;
        } else {
            final QualityHeaderValue other = (QualityHeaderValue) that;
            if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.params, other.params);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike; e.g.
        // value hash h and params hash p give 31h + p.
        final int result = this.value.hashCode() * 31;
        return result + this.params.hashCode();
    }
}
