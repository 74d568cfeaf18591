/*
 * A Job that also takes a ParentHandle through onResult.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.Job;

public interface ResultCallback5 extends Job {
    void onResult(@NotNull ParentHandle parentHandle);
}
