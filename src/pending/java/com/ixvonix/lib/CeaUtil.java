/*
 * Walks the SEI messages in a buffer, each with a type and a size coded as runs of 255-valued
 * bytes plus a final byte, and passes type-4 payloads whose headers match to consumeCcData, which
 * writes the same caption bytes to every output. Both methods move the reader's position, so
 * consumeSeiNalUnits resets it to each message's end afterward.
 */
package com.ixvonix.lib;

public final class CeaUtil {

    public static void consumeSeiNalUnits(long presentationTimeUs, ByteReader seiNalUnit, TrackOutput[] outputs) {
        while (seiNalUnit.bytesLeft() > 1) {
            int payloadType = 0;
            int b;
            // Each 255 byte adds 255 and reading continues; bytes 255 then 10 give type 265.
            // Running out of bytes yields -1.
            do {
                if (seiNalUnit.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                b = seiNalUnit.readUnsignedByte();
                payloadType += b;
            } while (b == 255);
            int payloadSize = 0;
            int b2;
            do {
                if (seiNalUnit.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                b2 = seiNalUnit.readUnsignedByte();
                payloadSize += b2;
            } while (b2 == 255);
            int nextPosition = seiNalUnit.position + payloadSize;
            // A truncated size, or one running past the buffer end, counts as malformed, and
            // jumping to limit ends the outer loop.
            if (payloadSize != -1 && payloadSize <= seiNalUnit.bytesLeft()) {
                if (payloadType == 4 && payloadSize >= 8) {
                    int gxInBandControlCode = seiNalUnit.readUnsignedByte();
                    int telecomCode = seiNalUnit.readCountryCode();
                    int providerCode = telecomCode == 49 ? seiNalUnit.readIdentifier() : 0;
                    int userDataType = seiNalUnit.readUnsignedByte();
                    if (telecomCode == 47) {
                        seiNalUnit.skipBytes(1);
                    }
                    // Only payloads that pass every header check reach consumeCcData; any other
                    // payload is skipped through nextPosition.
                    boolean userDataTypeValid = gxInBandControlCode == 181 && (telecomCode == 49 || telecomCode == 47) && userDataType == 3;
                    if (telecomCode == 49) {
                        userDataTypeValid &= providerCode == 1195456820;
                    }
                    if (userDataTypeValid) {
                        consumeCcData(presentationTimeUs, seiNalUnit, outputs);
                    }
                }
            } else {
                MediaLog.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = seiNalUnit.limit;
            }
            seiNalUnit.setPosition(nextPosition);
        }
    }

    public static void consumeCcData(long presentationTimeUs, ByteReader ccDataBuffer, TrackOutput[] outputs) {
        int firstByte = ccDataBuffer.readUnsignedByte();
        boolean processCcDataFlag = (firstByte & 64) != 0;
        if (!processCcDataFlag) {
            return;
        }
        ccDataBuffer.skipBytes(1);
        // With firstByte 69, bit 64 is set and the count is 69 & 31 = 5, so 15 bytes are written.
        int ccDataCount = firstByte & 31;
        int sampleLength = ccDataCount * 3;
        int sampleStartPosition = ccDataBuffer.position;
        for (TrackOutput trackOutput : outputs) {
            // Rewinding lets every output read the same sampleLength bytes from one start point.
            ccDataBuffer.setPosition(sampleStartPosition);
            trackOutput.sampleData(sampleLength, ccDataBuffer);
            // Metadata is written only when the timestamp differs from this sentinel.
            if (presentationTimeUs != -9223372036854775807L) {
                trackOutput.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
            }
        }
    }
}
