/*
 * Checks whether the bytes at the reader's position form a FLAC frame header that agrees with the
 * given stream info, and on success stores the frame's first sample number in Result. The reader
 * advances as fields are consumed in header order: the sync and flags word, the coded number, the
 * optional block size and sample rate bytes, then the CRC-8. decodeBlockSize can itself read
 * bytes. On failure the reader's position is not restored.
 */
package com.ixvonix.lib;

/**
 * Utility class for parsing FLAC frame headers.
 */
public final class FrameHeaderParser {

  public static boolean tryReadHeader(
      ByteReader reader, FlacStreamInfo streamInfo, int frameStartMarker, Result result) {
    int startOfHeaderPosition = reader.position;
    long frameStartBytes = reader.readUnsignedInt();
    if (frameStartBytes >>> 16 != frameStartMarker) {
      return false;
    }
    // The lowest bit of the 16-bit marker is the blocking-strategy flag.
    boolean variableBlockSize = ((frameStartBytes >>> 16) & 0x01) == 0x01;
    // Extract the block size and sample rate keys.
    int blockSizeKey = (int) ((frameStartBytes >> 12) & 0xF);
    int sampleRateKey = (int) ((frameStartBytes >> 8) & 0xF);
    // Extract the channel assignment and bits per sample keys.
    int channelAssignmentKey = (int) ((frameStartBytes >> 4) & 0xF);
    int bitsPerSampleKey = (int) ((frameStartBytes >> 1) & 0x07);
    // The reserved bit must be zero.
    boolean reservedBit = ((frameStartBytes) & 0x01) == 0x01;
    // Channel keys 0 to 7 must equal channels minus 1, and keys 8 to 10 require a two-channel
    // stream. For example, key 1 fits a stereo stream.
    if (!((channelAssignmentKey <= 7
            ? channelAssignmentKey == streamInfo.channels - 1
            : (channelAssignmentKey <= 10 && streamInfo.channels == 2))
        && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleCode)
        && !reservedBit)) {
      return false;
    }
    try {
      long sampleNumberOrFrame = reader.readUtf8EncodedLong();
      // With fixed block sizes this number counts frames. Frame 3 with maxBlockSize 4096 gives
      // sample 12288.
      result.sampleCount =
          variableBlockSize ? sampleNumberOrFrame : (sampleNumberOrFrame * streamInfo.maxBlockSize);
    } catch (NumberFormatException e) {
      return false;
    }

    int blockSizeInSamples = decodeBlockSize(blockSizeKey, reader);
    // Key 0 decodes to -1, so it is rejected here, as is any size above maxBlockSize.
    if (!(blockSizeInSamples == -1 || blockSizeInSamples > streamInfo.maxBlockSize)) {
      int sampleRateFromHeader = streamInfo.sampleRate;
      if (sampleRateKey != 0) {
        boolean validSampleRateFromHeader = true;
        if (sampleRateKey <= 11) {
          validSampleRateFromHeader = sampleRateKey == streamInfo.sampleRateCode;
        } else if (sampleRateKey == 12) {
          // Key 12 stores the rate in kHz, so 44 becomes 44000.
          sampleRateFromHeader = reader.readUnsignedByte() * 1000;
          validSampleRateFromHeader = sampleRateFromHeader == streamInfo.sampleRate;
        } else if (sampleRateKey <= 14) {
          sampleRateFromHeader = reader.readUnsignedShort();
          if (sampleRateKey == 14) {
            // Key 13 stores Hz and key 14 stores tens of Hz, so 4410 becomes 44100.
            sampleRateFromHeader *= 10;
          }
          validSampleRateFromHeader = sampleRateFromHeader == streamInfo.sampleRate;
        } else {
          validSampleRateFromHeader = false;
        }
        if (!(validSampleRateFromHeader)) {
          return false;
        }
      }
      int frameEndPosition = reader.position;
      int crc = reader.readUnsignedByte();
      byte[] headerData = reader.data;
      int calculatedCrc = 0;
      // The CRC covers every header byte before the CRC byte itself.
      for (int i = startOfHeaderPosition; i < frameEndPosition; i++) {
        // This is a table-driven CRC-8 that starts at 0.
        calculatedCrc = MediaUtil.CRC8_TABLE[calculatedCrc ^ (headerData[i] & 0xFF)];
      }
      boolean badCrc = crc != calculatedCrc;
      if (badCrc) {
        return false;
      }
      return true;
    }
    return false;
  }

  public static int decodeBlockSize(int blockSizeKey, ByteReader reader) {
    switch (blockSizeKey) {
      case 1:
        return 192;
      case 2:
      case 3:
      case 4:
      case 5:
        // Key 4 gives 576 << 2 = 2304.
        return 576 << (blockSizeKey - 2);
      case 6:
        // An 8-bit field holds the size minus 1, so sizes run from 1 to 256. The 16-bit form below
        // runs up to 65536.
        return reader.readUnsignedByte() + 1;
      case 7:
        return reader.readUnsignedShort() + 1;
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        // Key 10 gives 256 << 2 = 1024.
        return 256 << (blockSizeKey - 8);
      default:
        return -1;
    }
  }

  /** Mutable object containing information extracted from frame headers. */
  public static final class Result {
    public long sampleCount;
  }
}
