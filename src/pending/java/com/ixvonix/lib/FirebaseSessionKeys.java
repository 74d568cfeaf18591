/*
 * Builds two storage key names once, when the class loads. Each name wraps the UTF-8 bytes of
 * SessionIdProvider.getName(), Base64-encoded, in a fixed prefix and a _data or _settings suffix.
 */
package com.ixvonix.lib;

import android.util.Base64;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class FirebaseSessionKeys {
    @NotNull
    public static final String dataKey;
    @NotNull
    public static final String settingsKey;

    static {
        byte[] bytes = SessionIdProvider.getName().getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Flags 10 combine URL_SAFE and NO_WRAP, so the encoding holds no line breaks, plus signs
        // or slashes.
        String encodeToString = Base64.encodeToString(bytes, 10);
        dataKey = "firebase_session_" + encodeToString + "_data";
        settingsKey = "firebase_session_" + encodeToString + "_settings";
    }
}
