/*
 * Maps a WebError onto its banner or fullscreen counterpart and passes through errors that need no
 * mapping. Both methods look up the error's ordinal in WhenMappings to get a case number, then
 * fold two groups of four cases onto the four errors of their kind and return the rest unchanged.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MraidErrorMapper {
    /**
     * Cases 1 to 4 and 5 to 8 map in step onto the banner unrecoverable, render-process-gone,
     * load-data and page-didn't-load errors, and cases 9 to 13 are returned as they are. For
     * example, ordinal 5 gives case 6 and so the render-process-gone banner error.
     */
    @NotNull
    public static final WebError mapBannerError(@NotNull WebError webError) {
        Intrinsics.checkNotNullParameter(webError, "<this>");
        WebError unrecoverableError = WebError.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
        switch (WhenMappings.$EnumSwitchMapping$0[webError.ordinal()]) {
            case 1:
            case 5:
                return unrecoverableError;
            case 2:
            case 6:
                return WebError.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR;
            case 3:
            case 7:
                return WebError.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR;
            case 4:
            case 8:
                return WebError.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return webError;
            default:
                // Reached for any ordinal whose table entry is 0, and throws
                // InvalidStateException.
                throw new InvalidStateException();
        }
    }

    /**
     * Cases 1 to 4 and 10 to 13 map in step onto the four fullscreen errors, and cases 5 to 9 are
     * returned unchanged. For example, ordinal 4 gives case 5, so the error comes back as it was.
     */
    @NotNull
    public static final WebError mapFullscreenError(@NotNull WebError webError) {
        Intrinsics.checkNotNullParameter(webError, "<this>");
        switch (WhenMappings.$EnumSwitchMapping$0[webError.ordinal()]) {
            case 1:
            case 10:
                return WebError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            case 2:
            case 11:
                return WebError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR;
            case 3:
            case 12:
                return WebError.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR;
            case 4:
            case 13:
                return WebError.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return webError;
            default:
                throw new InvalidStateException();
        }
    }

    /**
     * Translates a WebError ordinal into the case number the switches use: ordinal n maps to n + 1
     * for n from 0 to 12, and any other entry keeps the default 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[WebError.values().length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[3] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[4] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[5] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[6] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[7] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[8] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[9] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[10] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[11] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[12] = 13;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
