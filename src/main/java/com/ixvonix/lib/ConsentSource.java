/*
 * Contract for one consent entry: its title, subtitle, enabled and ready flags, and a consent
 * setter.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface ConsentSource {

    @NotNull
    String getTitle();

    @NotNull
    String getSubtitle();

    boolean isEnabled();

    boolean isReady();

    void setConsent(@NotNull String consent, @NotNull String lang, boolean enabled, boolean force);
}
