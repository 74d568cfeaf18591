/*
 * IOException whose message gives the memory needed in kb and always names Integer.MAX_VALUE kb as
 * the limit.
 */
package com.ixvonix.lib;

import java.io.IOException;

public final class MemoryLimitExceededException extends IOException {
    public MemoryLimitExceededException(long memoryNeededKb) {
        super(memoryNeededKb + " kb of memory would be needed; limit was " + Integer.MAX_VALUE + " kb. If the file is not corrupt, consider increasing the memory limit.");
    }
}
