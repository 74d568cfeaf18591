/*
 * Callback contract whose single onEvent method receives a non-null DateParts value.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface EventListener2 {
    void onEvent(@NotNull DateParts dateParts);
}
