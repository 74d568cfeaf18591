package com.ixvonix.lib;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabIconMapper {
    @NotNull
    public static final Lazy badgeKeyLazy = LazyFactory.create(RemoteKeyInitializer.INSTANCE);

    @NotNull
    public static String remoteKey = "W4zrAsG4L6";

    /**
     * Keys are tested in order and the first match wins. The remote badge key is checked after the
     * fixed keys, so a clash with one of them yields the fixed icon. Null or unknown keys give
     * ic_tab_other.
     */
    @Nullable
    public static final Integer getTabIconRes(@Nullable String str) {
        return Intrinsics.a(str, "PzliDHNxn5") ? Integer.valueOf(R.drawable.ic_tab_special) : Intrinsics.a(str, "UllTM5E1Mt") ? Integer.valueOf(R.drawable.ic_tab_new) : Intrinsics.a(str, "nihjtTPKBl") ? Integer.valueOf(R.drawable.ic_tab_basketball) : Intrinsics.a(str, "kFzqVjx6lq") ? Integer.valueOf(R.drawable.ic_tab_volleyball) : Intrinsics.a(str, "6i8ZwGWfoT") ? Integer.valueOf(R.drawable.ic_tab_gymnastics) : Intrinsics.a(str, "btTEV8qdoJ") ? Integer.valueOf(R.drawable.ic_tab_football) : Intrinsics.a(str, "ghlISUa6LI") ? Integer.valueOf(R.drawable.ic_tab_horse) : Intrinsics.a(str, "rqruqm7yCq") ? Integer.valueOf(R.drawable.ic_tab_riding) : Intrinsics.a(str, "55JU6U-LME") ? Integer.valueOf(R.drawable.ic_tab_baseball) : Intrinsics.a(str, "wfW6SBHuRe") ? Integer.valueOf(R.drawable.ic_tab_tennis) : Intrinsics.a(str, "M9qGqs_PFA") ? Integer.valueOf(R.drawable.ic_tab_fitness) : Intrinsics.a(str, "-FoL_r1yQb") ? Integer.valueOf(R.drawable.ic_tab_racing) : Intrinsics.a(str, "B6QqRZ1CGc") ? Integer.valueOf(R.drawable.ic_tab_swimming) : Intrinsics.a(str, (String) badgeKeyLazy.getValue()) ? Integer.valueOf(R.drawable.ic_tab_badge) : Intrinsics.a(str, "mYn6kQgTZQ") ? Integer.valueOf(R.drawable.ic_tab_other) : Integer.valueOf(R.drawable.ic_tab_other);
    }
}
