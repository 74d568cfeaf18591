/*
 * Four target pages, each paired with a fixed lowercase string code from getValue; for example,
 * TARGET_PAGE_DAILY gives "daily".
 */
package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;

public enum TargetPageEnum {
    TARGET_PAGE_ALL("all"),
    TARGET_PAGE_DAILY("daily"),
    TARGET_PAGE_CATEGORY("category"),
    TARGET_PAGE_RECOMMEND("recommend");

    @NotNull
    private final String value;

    TargetPageEnum(String string) {
        value = string;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
