/*
 * Single-method source of a non-null HeaderValidator, returned by getHeaders.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface HeaderProvider {
    @NotNull
    HeaderValidator getHeaders();
}
