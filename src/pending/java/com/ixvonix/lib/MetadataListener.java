package com.ixvonix.lib;

import com.google.android.exoplayer2.metadata.Metadata;

// Interface defining a method to handle received metadata.
public interface MetadataListener {
    /**
     * Having a single method makes this usable as a lambda.
     */
    void onMetadata(Metadata metadata);
}
