/*
 * Twelve zodiac constants, each fixed to its own ten-character code string through the
 * constructor.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public enum Zodiac {
    ARIES("XFSx0fIv6v"),
    TAURUS("T1Qp7-Oh-B"),
    GEMINI("nXLYal4cur"),
    CANCER("TI1es8R0f8"),
    LEO("mCCiIVDH5r"),
    VIRGO("2LjplavS44"),
    LIBRA("OqBQv_OtnQ"),
    SCORPIO("XmDXdBFnqd"),
    SAGITTARIUS("3O7u_DMWrL"),
    CAPRICORN("YHalH7Ax4P"),
    AQUARIUS("hA5HKIttV4"),
    PISCES("wbK5ogFXBZ");

    /**
     * Set once per constant and never null.
     */
    @NotNull
    public final String code;

    Zodiac(String str) {
        this.code = str;
    }
}
