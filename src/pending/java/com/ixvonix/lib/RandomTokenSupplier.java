/*
 * Each get call fills 12 fresh bytes from the shared random source and Base64-encodes them with
 * flags 10 (URL_SAFE | NO_WRAP). This gives a 16-character token with no padding or line break,
 * since 12 bytes is a multiple of 3.
 */
package com.ixvonix.lib;

import android.util.Base64;

public final class RandomTokenSupplier implements Provider {

    @Override
    public final Object get() {
        byte[] bytes = new byte[12];
        SecureRandomSource.random.nextBytes(bytes);
        return Base64.encodeToString(bytes, 10);
    }
}
