/*
 * Immutable record of a process's name, pid, importance and default-process flag, with equals,
 * hashCode and toString each covering all four fields.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetails {

    @NotNull
    public final String processName;
    public final int pid;
    public final int importance;

    public final boolean isDefaultProcess;

    public ProcessDetails(@NotNull String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    /**
     * Fields are compared in the order name, pid, importance, flag, stopping at the first
     * difference; the name check is null-safe.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProcessDetails)) {
            return false;
        } else {
            ProcessDetails details = (ProcessDetails)other;
            if (!Intrinsics.areEqual(this.processName, details.processName)) {
                return false;
            } else if (this.pid != details.pid) {
                return false;
            } else if (this.importance != details.importance) {
                return false;
            } else {
                return this.isDefaultProcess == details.isDefaultProcess;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step folds one field into the running hash through LogUtil.combineHash with factor
        // 31. A default process then adds 1, so two records that differ only in that flag hash
        // exactly one apart.
        int result = this.processName.hashCode() * 31;
        result = LogUtil.combineHash(this.pid, result, 31);
        result = LogUtil.combineHash(this.importance, result, 31);
        int flag = this.isDefaultProcess ? 1 : 0;
        // flag is already 0 or 1, so the conditional just returns it.
        return result + (flag != 0 ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        // For name "main", pid 42 and importance 100, the builder holds
        // "ProcessDetails(processName=main, pid=42, importance=100, isDefaultProcess=" before the
        // flag and ')' are added.
        StringBuilder builder = FileUtils.newStringBuilder("ProcessDetails(processName=");
        builder.append(this.processName).append(", pid=").append(this.pid).append(", importance=").append(this.importance).append(", isDefaultProcess=");
        return LogUtils.appendBoolAndChar(builder, this.isDefaultProcess, ')');
    }
}
