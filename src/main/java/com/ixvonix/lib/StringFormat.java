package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Joins two pieces of text: a folder and a file name, or a prefix and a value.
 */
public final class StringFormat {

    /**
     * ("/a/painting_task/42/", "config") gives "/a/painting_task/42/config".
     */
    public static @NotNull String join(@NotNull String first, @NotNull String second) {
        // No separator is added, so the folder must already end with "/".
        return first + second;
    }

    /**
     * A null value is written as "null".
     */
    public static @NotNull String concat(@NotNull String prefix, Object value) {
        return prefix + value;
    }
}
