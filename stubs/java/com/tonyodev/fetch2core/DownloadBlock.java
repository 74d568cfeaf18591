// Replaces com.tonyodev.fetch2core.DownloadBlock from Fetch 2 (not served here): one byte range of a
// download. This replacement downloads in one piece, so listeners get an empty list of blocks.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
    int getDownloadId();

    int getBlockPosition();

    long getStartByte();

    long getEndByte();

    long getDownloadedBytes();

    int getProgress();
}
