/*
 * Reads the Content-Type and Content-Length headers and turns them into a charset, a length and a
 * media type; each helper returns null when its header is absent.
 */
package com.ixvonix.lib;

import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class HttpHeaderUtils {
    @Nullable
    public static final Charset getContentCharset(@NotNull HttpMessage message) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        String value = message.getHeaders().get("Content-Type");
        Charset charset = null;
        MediaType mediaType;
        if (value != null) {
            mediaType = MediaType.Companion.parse(value);
        } else {
            mediaType = null;
        }
        // A missing header or a type that parses to null yields null; otherwise the charset comes
        // from DimenUtils.charsetOf on the parsed type.
        return mediaType != null ? DimenUtils.charsetOf(mediaType) : charset;
    }

    @Nullable
    public static final Long getContentLength(@NotNull HttpEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        String value = entity.getHeaders().get("Content-Length");
        // The text goes to Long.parseLong, so 42 gives 42, but a value with spaces or letters
        // throws NumberFormatException instead of returning null.
        return value != null ? Long.valueOf(Long.parseLong(value)) : null;
    }

    @Nullable
    public static final MediaType getContentType(@NotNull HeaderProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        // Uses firstValue, so when several Content-Type headers are present only the first one is
        // parsed.
        String value = provider.getHeaders().firstValue("Content-Type");
        MediaType mediaType;
        if (value != null) {
            mediaType = MediaType.Companion.parse(value);
        } else {
            mediaType = null;
        }
        return mediaType;
    }
}
