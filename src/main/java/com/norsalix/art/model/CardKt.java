/*
 * Groups card type codes as static final String constants. Java inlines these into every class
 * that reads them, so a changed value needs those readers recompiled.
 */
package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;

public final class CardKt {
    @NotNull
    public static final String TYPE_APK = "11";
    @NotNull
    public static final String TYPE_PAGER = "4";
    @NotNull
    public static final String TYPE_SEARCH = "12";
    @NotNull
    public static final String TYPE_THEME = "2";
}
