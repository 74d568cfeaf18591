/*
 * Accepts a file only when its whole name is cpu followed by one digit, so cpu0 to cpu9 pass while
 * cpu10 and cpufreq fail.
 */
package com.ixvonix.lib;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CpuDirFilter implements FileFilter {
    @Override
    public final boolean accept(@NotNull File pathname) {
        Intrinsics.checkParameterIsNotNull(pathname, "pathname");
        return Pattern.matches("cpu[0-9]", pathname.getName());
    }
}
