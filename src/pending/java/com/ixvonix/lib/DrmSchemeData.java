/*
 * Holds a DRM scheme's UUID, its init data and whether a secure decoder is required. At class load
 * it also computes, once, a flag marking two specific device models from one manufacturer.
 */
package com.ixvonix.lib;

import java.util.UUID;

public final class DrmSchemeData implements CryptoConfig {

    public static final boolean isAffectedAmazonDevice;
    public final byte[] data;
    public final boolean requiresSecureDecoder;
    public final UUID uuid;

    static {
        boolean result;
        // True only when the manufacturer matches this constant and the model is exactly AFTM or
        // AFTB; the comparisons are case-sensitive, and a null field yields false.
        if ("Amazon".equals(DeviceInfo.manufacturer)) {
            String str = DeviceInfo.model;
            if ("AFTM".equals(str) || "AFTB".equals(str)) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        isAffectedAmazonDevice = result;
    }

    public DrmSchemeData(UUID uuid, byte[] data, boolean requiresSecureDecoder) {
        this.uuid = uuid;
        this.data = data;
        this.requiresSecureDecoder = requiresSecureDecoder;
    }
}
