/*
 * Turns a tab key string into a drawable resource id by comparing it against thirteen fixed keys
 * and then one badge key read lazily from remote config through RemoteKeyInitializer. The remote
 * read happens only on the first call that gets past every fixed key; later calls reuse the cached
 * value.
 */
package com.ixvonix.lib;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabIconMapper {
    /**
     * Filled once, on first getValue, by RemoteKeyInitializer using Kotlin's default synchronized
     * lazy mode, so concurrent first calls share one remote read.
     */
    @NotNull
    public static final Lazy badgeKeyLazy = LazyKt.lazy(RemoteKeyInitializer.INSTANCE);

    @NotNull
    public static String remoteKey = "W4zrAsG4L6";

    /**
     * Keys are tested in order and the first match wins. The remote badge key is checked after the
     * fixed keys, so a clash with one of them yields the fixed icon. Null or unknown keys give
     * ic_tab_other.
     */
    @Nullable
    public static final Integer getTabIconRes(@Nullable String str) {
        // Intrinsics.areEqual handles null on both sides, so a null str reaches the badge check
        // and gets ic_tab_badge if the remote key is also null. The result is never null despite
        // the annotation.
        return Intrinsics.areEqual(str, "PzliDHNxn5") ? Integer.valueOf(R.drawable.ic_tab_special) : Intrinsics.areEqual(str, "UllTM5E1Mt") ? Integer.valueOf(R.drawable.ic_tab_new) : Intrinsics.areEqual(str, "nihjtTPKBl") ? Integer.valueOf(R.drawable.ic_tab_basketball) : Intrinsics.areEqual(str, "kFzqVjx6lq") ? Integer.valueOf(R.drawable.ic_tab_volleyball) : Intrinsics.areEqual(str, "6i8ZwGWfoT") ? Integer.valueOf(R.drawable.ic_tab_gymnastics) : Intrinsics.areEqual(str, "btTEV8qdoJ") ? Integer.valueOf(R.drawable.ic_tab_football) : Intrinsics.areEqual(str, "ghlISUa6LI") ? Integer.valueOf(R.drawable.ic_tab_horse) : Intrinsics.areEqual(str, "rqruqm7yCq") ? Integer.valueOf(R.drawable.ic_tab_riding) : Intrinsics.areEqual(str, "55JU6U-LME") ? Integer.valueOf(R.drawable.ic_tab_baseball) : Intrinsics.areEqual(str, "wfW6SBHuRe") ? Integer.valueOf(R.drawable.ic_tab_tennis) : Intrinsics.areEqual(str, "M9qGqs_PFA") ? Integer.valueOf(R.drawable.ic_tab_fitness) : Intrinsics.areEqual(str, "-FoL_r1yQb") ? Integer.valueOf(R.drawable.ic_tab_racing) : Intrinsics.areEqual(str, "B6QqRZ1CGc") ? Integer.valueOf(R.drawable.ic_tab_swimming) : Intrinsics.areEqual(str, (String) badgeKeyLazy.getValue()) ? Integer.valueOf(R.drawable.ic_tab_badge) : Intrinsics.areEqual(str, "mYn6kQgTZQ") ? Integer.valueOf(R.drawable.ic_tab_other) : Integer.valueOf(R.drawable.ic_tab_other);
    }
}
