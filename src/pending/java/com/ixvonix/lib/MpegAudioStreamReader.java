/*
 * Splits an MPEG audio byte stream into frames for a track output with a three-state machine.
 * State 0 scans for the frame sync pattern, state 1 gathers and parses the 4-byte header, and
 * state 2 copies the rest of the frame before returning to state 0. bytesRead and lastByteSyncBit
 * carry progress across consume calls, so a header or frame can span buffers. createTracks must
 * run before consume. The format is sent once, from the first parsed header, and each complete
 * frame gets a timestamp that advances by one frame duration.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MpegAudioStreamReader implements ElementaryStreamReader {
    public int bytesRead;
    public final MpegAudioHeader.FormatInfo headerParser;
    public final ByteReader headerScratch;
    @Nullable
    public final String language;
    public boolean lastByteSyncBit;
    public long frameDurationUs;
    public int frameSize;
    public boolean formatSet;
    public int state;
    public long timeUs;
    public TrackOutput trackOutput;
    public String formatId;

    public MpegAudioStreamReader(@Nullable String language) {
        this.state = 0;
        this.headerScratch = new ByteReader(4);
        // The first header byte is preset to 0xFF because the sync search consumes that byte; only
        // the second sync byte is copied in, which is why bytesRead starts at 2.
        this.headerScratch.data[0] = -1;
        this.headerParser = new MpegAudioHeader.FormatInfo();
        // -9223372036854775807 marks an unknown time: packetStarted never stores it, and frames
        // are not timestamped while the time holds it.
        this.timeUs = -9223372036854775807L;
        this.language = language;
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        // A packet without a time keeps the time extrapolated from earlier frames.
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }
    }

    @Override
    public void consume(ByteReader directByteBuffer) {
        int positionLimit;
        Intrinsics.checkNotNull(this.trackOutput);
        // Loops until the buffer is empty, running the current state each time; each state
        // consumes what it can and may switch state.
        while (true) {
            positionLimit = directByteBuffer.limit;
            int position = directByteBuffer.position;
            int remaining = positionLimit - position;
            if (remaining <= 0) {
                return;
            }
            switch (this.state) {
                case 0:
                    byte[] bytes = directByteBuffer.data;
                    while (true) {
                        if (position >= positionLimit) {
                            directByteBuffer.setPosition(positionLimit);
                            break;
                        } else {
                            byte current = bytes[position];
                            boolean isSyncByte = (current & 255) == 255;
                            // a 0xFF byte followed by a byte with its three high bits set starts a frame header
                            boolean foundSync = this.lastByteSyncBit && (current & 224) == 224;
                            // The flag remembers whether the previous byte, even one from the
                            // previous buffer, was 0xFF, so a sync split across calls is still
                            // found; for bytes FF E3, FF sets the flag and E3 then matches.
                            this.lastByteSyncBit = isSyncByte;
                            if (foundSync) {
                                // The position moves just past the second sync byte; a buffer
                                // ending in FF instead leaves the flag set and the position at the
                                // limit.
                                directByteBuffer.setPosition(position + 1);
                                this.lastByteSyncBit = false;
                                this.headerScratch.data[1] = bytes[position];
                                this.bytesRead = 2;
                                this.state = 1;
                                break;
                            }
                            position++;
                        }
                    }
                    break;
                case 1:
                    // Reads only the header bytes still missing; with 2 held and 3 remaining, it
                    // reads 2.
                    int min = Math.min(remaining, 4 - this.bytesRead);
                    directByteBuffer.readBytes(this.headerScratch.data, this.bytesRead, min);
                    int headerBytesRead = this.bytesRead + min;
                    this.bytesRead = headerBytesRead;
                    if (headerBytesRead < 4) {
                        break;
                    } else {
                        this.headerScratch.setPosition(0);
                        // A header that fails to parse drops the gathered bytes; bytesRead returns
                        // to 0 with state still 1, so the next 4 bytes are read as a header.
                        if (!this.headerParser.parseHeader(this.headerScratch.readInt())) {
                            this.bytesRead = 0;
                            this.state = 1;
                            break;
                        } else {
                            MpegAudioHeader.FormatInfo header = this.headerParser;
                            this.frameSize = header.frameSize;
                            if (!this.formatSet) {
                                // Integer division: 1152 samples per frame at 44100 Hz gives 26122
                                // microseconds.
                                this.frameDurationUs = (header.samplesPerFrame * 1000000L) / header.sampleRate;
                                FrameData.Builder builder = new FrameData.Builder();
                                builder.id = this.formatId;
                                builder.codecs = header.codecs;
                                builder.maxInputSize = 4096;
                                builder.channelCount = header.channelCount;
                                builder.sampleRate = header.sampleRate;
                                builder.language = this.language;
                                this.trackOutput.format(new FrameData(builder));
                                this.formatSet = true;
                            }
                            // The header is rewound and written first, so the sample starts with
                            // its 4 header bytes; bytesRead stays 4, and state 2 counts them
                            // toward frameSize.
                            this.headerScratch.setPosition(0);
                            this.trackOutput.sampleData(4, this.headerScratch);
                            this.state = 2;
                            break;
                        }
                    }
                case 2:
                    // Copies no more than the frame still lacks, so the next frame's bytes stay in
                    // the buffer; with frameSize 417, 4 read and 1000 remaining, 413 are copied.
                    int min2 = Math.min(remaining, this.frameSize - this.bytesRead);
                    this.trackOutput.sampleData(min2, directByteBuffer);
                    int frameBytesRead = this.bytesRead + min2;
                    this.bytesRead = frameBytesRead;
                    int currentFrameSize = this.frameSize;
                    // Metadata goes out only once the whole frame is written, with size frameSize
                    // and offset 0, and only when a time is known; the time then moves on by one
                    // frame duration.
                    if (frameBytesRead >= currentFrameSize) {
                        long sampleTimeUs = this.timeUs;
                        if (sampleTimeUs != -9223372036854775807L) {
                            this.trackOutput.sampleMetadata(sampleTimeUs, 1, currentFrameSize, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.bytesRead = 0;
                        this.state = 0;
                        break;
                    } else {
                        break;
                    }
                default:
                    // Any state other than 0, 1 or 2 throws.
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void seek() {
        // Drops any partial header or frame and the time, so scanning restarts at the next sync
        // and timestamps wait for a packetStarted that carries a time.
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteSyncBit = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, SeekableStream.IdGenerator idGenerator) {
        // A new id is generated before it is read; formatId takes its string form and the track is
        // opened under its numeric form.
        idGenerator.generateNewId();
        idGenerator.ensureIdGenerated();
        this.formatId = idGenerator.currentIdString;
        idGenerator.ensureIdGenerated();
        this.trackOutput = extractorOutput.track(idGenerator.currentId, 1);
    }
}
