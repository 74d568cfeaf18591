/*
 * Holds four public arrays that the constructor leaves null, and toString reports only their
 * lengths.
 */
package com.ixvonix.lib;

public final class StreamMap {

    public int[] folderIndices;
    public long[] packStreamOffsets;
    public int[] firstFileIndices;
    public int[] fileFolderIndices;

    public StreamMap() {
    }

    @Override
    public final String toString() {
        // All four arrays must be set first, since a null one throws NullPointerException when its
        // length is read.
        StringBuilder builder = StringBuilders.withPrefix("StreamMap with indices of ");
        int count = this.folderIndices.length;
        builder.append(count);
        builder.append(" folders, offsets of ");
        count = this.packStreamOffsets.length;
        builder.append(count);
        builder.append(" packed streams, first files of ");
        count = this.firstFileIndices.length;
        builder.append(count);
        builder.append(" folders and folder indices for ");
        count = this.fileFolderIndices.length;
        return StringBuilderUtils.appendAndBuild(builder, count, " files");
    }
}
