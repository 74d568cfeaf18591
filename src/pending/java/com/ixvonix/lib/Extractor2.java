package com.ixvonix.lib;

import java.io.IOException;

/**
 * Extractor contract: init once with an output, sniff to test the format, read repeatedly, seek to
 * reposition, release when done.
 */
public interface Extractor2 {

    /**
     * Initializes the extractor with the output to which extracted data is written.
     *
     * @param output The output receiving the extracted data.
     */
    void init(ExtractorDataOutput output);

    /**
     * Returns whether this extractor can read the provided input.
     *
     * @param input The input to peek data from.
     * @return Whether this extractor can read the provided stream.
     * @throws IOException If an error occurs reading from {@code input}.
     */
    boolean sniff(ExtractorDataInput input) throws IOException;

    /**
     * Extracts data read from the provided input.
     *
     * @param input        The input to read data from.
     * @param seekPosition Holder for a seek position requested by the extractor.
     * @return A result code.
     * @throws IOException If an error occurs reading from the input.
     */
    int read(ExtractorDataInput input, SeekPositionHolder seekPosition) throws IOException;

    /**
     * Notifies the extractor that a seek has occurred.
     *
     * @param position The byte offset in the underlying stream from which data will be provided.
     * @param timeUs   The time at which data will be provided.
     */
    void seek(long position, long timeUs);

    /** Releases any held resources. */
    void release();
}
