/*
 * Parses a raw ADTS audio byte stream. sniff and skipId3Tag look ahead through the peek position
 * of a DefaultExtractorInput without consuming anything, while read consumes real bytes in
 * 2048-byte chunks and hands them to the AdtsReader, which owns track output and timing. init has
 * to run before read, since read checks the output with Assertions2.checkNotNull. The 10-byte
 * scratch buffer and its bit view are shared working space for every header peek, and seek resets
 * the reader so the next read starts a new packet at the given time.
 */
package com.ixvonix.lib;

import java.io.EOFException;
import java.io.IOException;

public final class AdtsExtractor2 implements Extractor2 {
    /**
     * Start time handed to the reader when a packet begins; set by seek and zero until then.
     */
    public long basePositionUs;
    public final AdtsReader reader;
    public ExtractorOutput extractorOutput;
    public final int flags;
    public final ByteReader buffer = new ByteReader(2048);
    /**
     * Mean frame length in bytes; -1 until a frame scan computes it, and again if the scan counted
     * no frames.
     */
    public int averageFrameSize = -1;
    /**
     * Byte count of the leading ID3 tags, recorded by the first skipId3Tag call only; -1 before
     * that.
     */
    public long id3Size = -1;
    public final ByteReader scratch = new ByteReader(10);
    /**
     * Bit view over the same array as scratch, so bits read here come from the bytes last peeked
     * into scratch.
     */
    public final BitReader bitArray = new BitReader(this.scratch.data, this.scratch.data.length);
    /**
     * Set once the frame-size scan has run or hit a malformed frame; seek does not clear it, so
     * read scans at most once per instance.
     */
    public boolean averageFrameSizeCalculated;
    /**
     * Cleared by seek so the reader is told about a new packet; outputFormatSent makes the seek
     * map go out only once.
     */
    public boolean packetStarted;
    public boolean outputFormatSent;

    @Override
    public final void release() {
    }

    public AdtsExtractor2() {
        this.flags = 0;
        this.reader = new AdtsReader(true, null);
    }

    /**
     * Returns true at the fourth back-to-back sync header, provided the frames before it total
     * more than 188 bytes, e.g. frames of 100, 50 and 40 bytes (190) followed by a fourth sync.
     * Any bad header moves the candidate start one byte forward and zeroes both counts, and the
     * search gives up once the start has moved 8192 bytes past the ID3 tags.
     */
    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        DefaultExtractorInput inputAsExtractorInput = (DefaultExtractorInput) input;
        int startPosition = skipId3Tag(inputAsExtractorInput);
        int headerPosition = startPosition;
        int validFrameCount = 0;
        int candidateFrameCount = 0;
        do {
            inputAsExtractorInput.peekFully(this.scratch.data, 0, 2, false);
            this.scratch.setPosition(0);
            // ADTS sync word check
            if ((this.scratch.readUnsignedShort() & 65526) == 65520) {
                validFrameCount++;
                if (validFrameCount >= 4 && candidateFrameCount > 188) {
                    return true;
                }
                // Two header bytes are already peeked, so this peeks the next four; the 13-bit
                // frame length starts at bit 14 of them, and six header bytes now lie behind the
                // peek position.
                inputAsExtractorInput.peekFully(this.scratch.data, 0, 4, false);
                this.bitArray.setPosition(14);
                int frameSize = this.bitArray.readBits(13);
                // A length of 6 or less would not move the peek past this header, so it is handled
                // like a failed sync.
                if (frameSize <= 6) {
                    validFrameCount = 0;
                    candidateFrameCount = 0;
                    headerPosition = headerPosition + 1;
                    inputAsExtractorInput.peekPosition = 0;
                    inputAsExtractorInput.advancePeekPosition(headerPosition, false);
                } else {
                    // Skips the rest of the frame to land on the next header, e.g. a 371-byte
                    // frame advances 365 bytes.
                    inputAsExtractorInput.advancePeekPosition(frameSize - 6, false);
                    candidateFrameCount += frameSize;
                }
            } else {
                validFrameCount = 0;
                candidateFrameCount = 0;
                // The peek restarts from 0 and jumps to the new candidate start, one byte further
                // than the last.
                headerPosition = headerPosition + 1;
                inputAsExtractorInput.peekPosition = 0;
                inputAsExtractorInput.advancePeekPosition(headerPosition, false);
            }
        } while (headerPosition - startPosition < 8192);
        return false;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.extractorOutput = output;
        this.reader.createTracks(output, new SeekableStream.IdGenerator(0, 1));
        output.endTracks();
    }

    /**
     * Optionally measures an average frame size, sends a seek map once, then feeds up to 2048
     * fresh bytes to the reader; returns -1 at end of input and 0 otherwise.
     */
    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions2.checkNotNull(this.extractorOutput);
        DefaultExtractorInput inputAsExtractorInput = (DefaultExtractorInput) input;
        long inputLength = inputAsExtractorInput.length;
        int flags = this.flags;
        // The scan runs only when flag bit 2 is set, or when bit 1 is set and the input length is
        // known, and only if it has not run before.
        boolean testForSeeking = ((flags & 2) != 0 || ((flags & 1) != 0 && inputLength != -1L)) && !this.averageFrameSizeCalculated;
        if (testForSeeking) {
            this.averageFrameSize = -1;
            inputAsExtractorInput.peekPosition = 0;
            long position = inputAsExtractorInput.position;
            long totalValidFramesSize = 0;
            // ID3 tags are skipped only at the stream start, so the peek begins at the first frame
            // header.
            if (position == 0) {
                skipId3Tag(inputAsExtractorInput);
            }
            int numValidFrames = 0;
            try {
                int frameLength;
                // Average the sizes of up to 1000 consecutive frames.
                do {
                    if (!inputAsExtractorInput.peekFully(this.scratch.data, 0, 2, true)) {
                        break;
                    }
                    this.scratch.setPosition(0);
                    int syncBytes = this.scratch.readUnsignedShort();
                    if ((syncBytes & 65526) != 65520) {
                        numValidFrames = 0;
                        break;
                    }
                    if (!inputAsExtractorInput.peekFully(this.scratch.data, 0, 4, true)) {
                        break;
                    }
                    this.bitArray.setPosition(14);
                    frameLength = this.bitArray.readBits(13);
                    // Marks the scan done before throwing, so a later read does not scan again.
                    if (frameLength <= 6) {
                        this.averageFrameSizeCalculated = true;
                        throw ParserException.createMalformed("Malformed ADTS stream", null);
                    }
                    totalValidFramesSize += frameLength;
                    if (++numValidFrames == 1000) {
                        break;
                    }
                    // Six header bytes were already peeked, so only the remainder of the frame is
                    // skipped.
                    frameLength -= 6;
                } while (inputAsExtractorInput.advancePeekPosition(frameLength, true));
            } catch (EOFException e) {
            }
            // An EOF during the scan is absorbed, so the frames counted so far still give an
            // average; the peek is then rewound.
            inputAsExtractorInput.peekPosition = 0;
            if (numValidFrames > 0) {
                // E.g. three frames of 400, 420 and 410 bytes give 1230 / 3 = 410.
                this.averageFrameSize = (int) (totalValidFramesSize / numValidFrames);
            } else {
                this.averageFrameSize = -1;
            }
            this.averageFrameSizeCalculated = true;
        }
        int bytesRead = inputAsExtractorInput.read(this.buffer.data, 0, 2048);
        boolean readEndOfStream = bytesRead == -1;
        if (!this.outputFormatSent) {
            // hasMetadata needs flag bit 1 and a positive average. Without it an unseekable map
            // goes out at once; with it, the map waits until the reader's sample duration differs
            // from the -9223372036854775807 sentinel, unless input has ended.
            boolean hasMetadata = (flags & 1) != 0 && this.averageFrameSize > 0;
            if (!hasMetadata || this.reader.sampleDurationUs != -9223372036854775807L || readEndOfStream) {
                if (hasMetadata && this.reader.sampleDurationUs != -9223372036854775807L) {
                    // Bitrate is the average bytes times 8 times 1000000 divided by the sample
                    // duration, e.g. 400 and 23219 give 137818.
                    this.extractorOutput.seekMap(new BaseSeekMap(inputLength, this.id3Size, (int) ((this.averageFrameSize * 8L * 1000000L) / this.reader.sampleDurationUs), this.averageFrameSize, (flags & 2) != 0));
                } else {
                    this.extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
                }
                this.outputFormatSent = true;
            }
        }
        if (readEndOfStream) {
            return -1;
        }
        this.buffer.setPosition(0);
        // The limit stops the reader at the bytes actually read in this call.
        this.buffer.setLimit(bytesRead);
        if (!this.packetStarted) {
            // The reader is told about a packet once after each seek, starting at basePositionUs.
            this.reader.packetStarted(this.basePositionUs, 4);
            this.packetStarted = true;
        }
        this.reader.consume(this.buffer);
        return 0;
    }

    /**
     * Drops reader state and makes the next read start a new packet at timeUs; the byte position
     * is not used here.
     */
    @Override
    public final void seek(long position, long timeUs) {
        this.packetStarted = false;
        this.reader.seek();
        this.basePositionUs = timeUs;
    }

    /**
     * Steps over consecutive ID3 tags at the current peek start and returns their total size,
     * leaving the peek position just after them. Each tag counts its synchsafe size plus a 10-byte
     * header, e.g. tags of 1000 and 200 bytes give 1220.
     */
    public final int skipId3Tag(DefaultExtractorInput inputAsExtractorInput) throws IOException {
        int skipBytes = 0;
        while (true) {
            inputAsExtractorInput.peekFully(this.scratch.data, 0, 10, false);
            this.scratch.setPosition(0);
            // Stop at the first header that is not an "ID3" tag.
            if (this.scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            this.scratch.skipBytes(3);
            int tagSize = this.scratch.readSynchSafeInt();
            skipBytes += tagSize + 10;
            inputAsExtractorInput.advancePeekPosition(tagSize, false);
        }
        // Rewinding and re-advancing makes the peek position equal exactly the bytes skipped.
        inputAsExtractorInput.peekPosition = 0;
        inputAsExtractorInput.advancePeekPosition(skipBytes, false);
        if (this.id3Size == -1) {
            this.id3Size = skipBytes;
        }
        return skipBytes;
    }
}
