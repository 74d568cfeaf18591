/*
 * Holds an ad id and a numeric ad type and checks both at construction. The string-type
 * constructor maps a remote-config name through AdTypes.typeOf, and the one-argument constructor
 * fixes that name, so every path ends in the int constructor.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RewardTask {

    @NotNull
    public final String adId;
    @Nullable
    public AnimationHost animationHost;

    @NotNull
    public final int type;

    public RewardTask(@NotNull String adId, @NotNull int type) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        StringBuilders.checkNotNullWithMessage(type, "type");
        this.adId = adId;
        this.type = type;
        // Neither check stops construction: type 1 goes to ErrorReporter, and a blank id or one
        // starting with admob_, max_ or smaato_ (case-sensitive, since ignoreCase is false) only
        // prints a stack trace.
        if (type == 1) {
            ErrorReporter.report(new IllegalArgumentException("Invalid ad type"));
        }
        if (CoroutineHelper.isBlank(adId) || StringsKt.startsWith(adId, "admob_", false) || StringsKt.startsWith(adId, "max_", false) || StringsKt.startsWith(adId, "smaato_", false)) {
            new IllegalArgumentException("Invalid ad id format: " + adId).printStackTrace();
        }
    }

    /** An ad of the format named by type, as remote config names it (see AdTypes). */
    public RewardTask(@NotNull String adId, @NotNull String type) {
        this(adId, AdTypes.typeOf(type));
    }

    /** A native ad. */
    public RewardTask(@NotNull String adId) {
        this(adId, "admob_native_ad");
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdType(adId = ");
        sb.append(this.adId);
        sb.append(", type = ");
        sb.append(StringConcat.typeName(this.type));
        sb.append(')');
        return sb.toString();
    }
}
