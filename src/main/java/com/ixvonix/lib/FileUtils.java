package com.ixvonix.lib;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * File checks, path joining, and the string building used by toString methods and log lines.
 */
public final class FileUtils {

    /**
     * True when a file or folder exists at the path; an empty path gives false.
     */
    public static boolean exists(String path) {
        // TextUtils.isEmpty is true for null, so a null path also gives false.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * The path of name inside dir, built in the given builder: (dir, sb, "/config") gives
     * "dir/config".
     */
    public static String joinPath(File dir, StringBuilder builder, String name) {
        // No separator is added, so name must begin with one.
        builder.append(dir);
        builder.append(name);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Appends the value and the closing char and returns the text: ("h=", 5, ')') ends in "h=5)".
     */
    public static String finishWithInt(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String concat(int value, String suffix) {
        // (3, " px") gives "3 px".
        return value + suffix;
    }

    public static void logDebug(String tag, String message) {
        // String.valueOf writes a null message as "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
