/*
 * Supplies a token string that the interface requires to be non-null.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

@Deprecated
public interface TokenProvider {
    @NonNull
    String getToken();
}
