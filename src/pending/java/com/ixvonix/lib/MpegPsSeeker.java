/*
 * Performs binary-search seeking over MPEG program-stream data. BinarySeeker hands
 * TimestampSearcher a reader position and a target time. The searcher scans up to 20000 bytes
 * there for pack headers, reads each pack's system clock reference through ScrReader and adjusts
 * it with the TimestampAdjuster. It then reports whether the target lies before, within or after
 * that window. readBigEndianInt reads the four-byte start codes the scan matches, and the scratch
 * buffer is reused between searches until onSeekFinished.
 */
package com.ixvonix.lib;

import java.io.IOException;

public final class MpegPsSeeker extends BinarySeeker {

    /**
     * The same TimestampAdjuster goes to the searcher, so every SCR is adjusted before it is
     * compared with a target.
     */
    public MpegPsSeeker(TimestampAdjuster timestampAdjuster, long startTimestamp, long endTimestamp) {
        super(new BinarySeeker.TimeConverter(), new TimestampSearcher(timestampAdjuster), startTimestamp,
                startTimestamp + 1L, 0L, endTimestamp,
                188L, 1000);
    }

    /**
     * Combines four bytes, most significant first; bytes 01 02 03 04 give 0x01020304. Masking with
     * 0xff stops negative bytes from sign-extending, and the caller must keep pos + 3 within the
     * array.
     */
    public static int readBigEndianInt(byte[] src, int pos) {
        return ((src[pos] & 0xff) << 24)
                | ((src[pos + 1] & 0xff) << 16)
                | ((src[pos + 2] & 0xff) << 8)
                | ((src[pos + 3] & 0xff));
    }

    public static final class TimestampSearcher implements BinarySeeker.Searcher {
        public final TimestampAdjuster timestampAdjuster;
        /**
         * Reused for each search, then reset to an empty array in onSeekFinished so the window's
         * bytes are dropped once seeking ends.
         */
        public final ByteBuf scratchBuffer;

        public TimestampSearcher(TimestampAdjuster timestampAdjuster) {
            this.timestampAdjuster = timestampAdjuster;
            scratchBuffer = new ByteBuf();
        }

        @Override
        public final BinarySeeker.SearchResult search(DataReader dataReader, long searchTimestamp) throws IOException {
            // Every position in the result is this start plus an offset into the window.
            final long startPos = dataReader.position;

            // The window is capped at 20000 bytes and is shorter near the end; for example, length
            // 50000 at position 40000 gives 10000.
            int bytesToSearch = (int) Math.min(20000L, dataReader.length - startPos);
            scratchBuffer.reserve(bytesToSearch);
            // The bytes are peeked rather than read.
            dataReader.peekFully(scratchBuffer.data, 0, bytesToSearch, false);
            return searchTimestampInScr(scratchBuffer, searchTimestamp, startPos);
        }

        @Override
        public final void onSeekFinished() {
            scratchBuffer.reset(ByteArrays.EMPTY, ByteArrays.EMPTY.length);
        }

        /**
         * Searches the given buffer for the pack whose system clock reference is closest to the target.
         *
         * @param ps A buffer, whose limit is set to the end of the data to read, and position is set
         *           to the start of the data to read.
         * @param searchTimestamp The smallest timestamp that should be considered as a match.
         * @param inputPosition The input position at which the buffered data starts.
         * @return The result of the search.
         */
        private BinarySeeker.SearchResult searchTimestampInScr(
                ByteBuf ps, long searchTimestamp, long inputPosition) {
            // Holds the last adjusted SCR found at or before the target; the sentinel value means
            // none has been seen yet.
            long result = -9223372036854775807L;
            // The offset just past the last pack handled, used when the whole window lies before
            // the target.
            int startOfLastPacketPosition = -1;
            int startOfLastScr = -1;
            // A start code needs four bytes, so a shorter tail of the window is never examined.
            while (ps.limit - ps.position >= 4) {
                int startCode = MpegPsSeeker.readBigEndianInt(ps.data, ps.position);
                // On a pack header, the four code bytes are skipped and the SCR is read from the
                // bytes that follow.
                if (startCode == 442) {
                    ps.skipBytes(4);
                    long scrValue = ScrReader.readScr(ps);
                    // When readScr returns the sentinel, the pack is still skipped but gives no
                    // timing.
                    if (scrValue != -9223372036854775807L) {
                        long adjustedFirstScrValuePosition = timestampAdjuster.adjust(scrValue);
                        // When the first SCR lies past the target and no earlier SCR was seen, the
                        // target lies before this window. The result then has type -1 and carries
                        // this SCR and the window start. Otherwise the answer is the position
                        // recorded with the previous SCR.
                        if (adjustedFirstScrValuePosition > searchTimestamp) {
                            return result == -9223372036854775807L
                                    ? new BinarySeeker.SearchResult(-1,
                                    adjustedFirstScrValuePosition, inputPosition)
                                    : BinarySeeker.SearchResult.positionFound(
                                    inputPosition + startOfLastScr);
                        } else if (100000L + adjustedFirstScrValuePosition
                                > searchTimestamp) {
                            return BinarySeeker.SearchResult.positionFound(inputPosition + ps.position);
                        }
                        // This SCR is 100000 or more below the target, so it is remembered and
                        // scanning continues.
                        result = adjustedFirstScrValuePosition;
                        startOfLastScr = ps.position;
                    }
                    // Skip the rest of the pack header.
                    int start = ps.position;
                    // Ten bytes are needed: nine skipped plus the byte holding the stuffing
                    // length. With fewer, the rest of the window is abandoned.
                    if (ps.limit - start < 10) {
                        // Not enough data.
                        ps.setPosition(ps.limit);
                    } else {
                        ps.skipBytes(9);
                        // Only the low three bits give the stuffing length, so 0 to 7 bytes are
                        // skipped.
                        int stuffingLength = ps.readUnsignedByte() & 7;
                        if (ps.limit - ps.position < stuffingLength) {
                            ps.setPosition(ps.limit);
                        } else {
                            ps.skipBytes(stuffingLength);

                            // Process the PES streams at the start of the pack.
                            // Skip all PES packets using the packet length.
                            if (ps.limit - ps.position >= 4) {
                                startCode = MpegPsSeeker.readBigEndianInt(ps.data, ps.position);
                                if (startCode == 443) {
                                    // Skip the system header packet.
                                    ps.skipBytes(4);
                                    // The two-byte length counts the bytes after itself. A header
                                    // running past the window ends the scan.
                                    int systemHeaderLength = ps.readUnsignedShort();
                                    if (ps.limit - ps.position < systemHeaderLength) {
                                        ps.setPosition(ps.limit);
                                    } else {
                                        ps.skipBytes(systemHeaderLength);
                                    }
                                }
                                while (ps.limit - ps.position >= 4) {
                                    startCode = MpegPsSeeker.readBigEndianInt(ps.data, ps.position);
                                    // Another pack start or code 441 ends the packet walk so the
                                    // outer loop handles it.
                                    if (startCode == 442 || startCode == 441) {
                                        break;
                                    }
                                    // If the top three bytes are not 00 00 01, this is no packet
                                    // start: the walk stops and the outer loop resumes byte by
                                    // byte.
                                    int startCodePrefix = startCode >>> 8;
                                    if (startCodePrefix != 1) {
                                        break;
                                    }
                                    // Skip to the next packet.
                                    ps.skipBytes(4);
                                    if (ps.limit - ps.position < 2) {
                                        ps.setPosition(ps.limit);
                                        break;
                                    }
                                    int pesLength = ps.readUnsignedShort();
                                    // Clamped to the limit, so a packet longer than the rest of
                                    // the window ends the walk.
                                    ps.setPosition(Math.min(ps.limit, ps.position + pesLength));
                                }
                            } else {
                                ps.setPosition(ps.limit);
                            }
                        }
                    }
                    // Updated after every pack, whether or not it had a usable SCR.
                    startOfLastPacketPosition = ps.position;
                } else {
                    // No pack start here, so the scan advances one byte and tries again, which
                    // resyncs after bytes that are not a pack start.
                    ps.skipBytes(1);
                }
            }
            // A window with no usable SCR gives NO_TIMESTAMP. Otherwise every SCR was at least
            // 100000 below the target, so the type -2 result carries the last SCR and the position
            // after the last pack.
            return result == -9223372036854775807L
                    ? BinarySeeker.SearchResult.NO_TIMESTAMP
                    : new BinarySeeker.SearchResult(-2,
                    result, inputPosition + startOfLastPacketPosition);
        }
    }
}
