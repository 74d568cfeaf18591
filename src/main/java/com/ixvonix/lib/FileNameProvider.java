package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Something stored in a file of its own, named by getFileName.
 */
public interface FileNameProvider {
    /**
     * Never null; this object is stored in the file of this name.
     */
    @NotNull
    String getFileName();
}
