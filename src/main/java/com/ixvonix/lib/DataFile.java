/*
 * Lists the app's persisted data stores, each constant carrying the fixed file name that the
 * FileNameProvider interface hands out.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public enum DataFile implements FileNameProvider {
    APP_SETTINGS("app_settings"),
    USER_SETTINGS("user_settings"),
    REWARD_DATA("reward_data"),
    IAB_DATA("iab_data"),
    AD_DATA("ad_data"),
    CARD_TEMPLATE_EVENTS("card_template_events"),
    PUZZLE_TEMPLATE_EVENTS("puzzle_template_events"),
    BADGE_TEMPLATE_EVENTS("badge_template_events"),
    BADGE_DATA("badge_data");

    @NotNull
    public final String fileName;

    DataFile(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the name fixed at construction; being final, no constant can override it with its
     * own body.
     */
    @Override
    @NotNull
    public final String getFileName() {
        return fileName;
    }
}
