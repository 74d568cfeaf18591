package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class UrlEntry {
    @NotNull
    public final String url;

    public final long ut;

    public UrlEntry(@NotNull String url, long ut) {
        Checks.checkParameterNotNull(url, "url");
        this.url = url;
        this.ut = ut;
    }
}
