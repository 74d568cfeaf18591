/*
 * Holds FLAC stream parameters, either parsed bit by bit from a STREAMINFO block or passed in
 * directly, and derives the sample-rate and bit-depth codes from them. getDurationUs converts the
 * sample count to microseconds, and createFormat builds an "audio/flac" FrameData whose
 * initialization data is the header bytes.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Collections;

/**
 * Contains Stream information from STREAMINFO metadata block.
 */
public final class StreamInfo {
  public final int minBlockSize;
  public final int maxBlockSize;
  public final int minFrameSize;
  public final int maxFrameSize;
  public final int sampleRate;
  public final int sampleRateCode;
  public final int channels;
  public final int bitsPerSample;
  public final int bitsPerSampleCode;
  public final long totalSamples;
  @Nullable public final SeekTable seekTable;
  @Nullable public final Metadata metadata;

  public StreamInfo(byte[] data, int offset) {
    BitReader bitReader = new BitReader(data, data.length);
    // offset is in bytes, so it is multiplied by 8 to give the bit position; the fields below must
    // be read in exactly this order and width.
    bitReader.setPosition(offset * 8);
    minBlockSize = bitReader.readBits(16);
    maxBlockSize = bitReader.readBits(16);
    minFrameSize = bitReader.readBits(24);
    maxFrameSize = bitReader.readBits(24);
    sampleRate = bitReader.readBits(20);
    sampleRateCode = getSampleRateCode(sampleRate);
    // Channels and bit depth are stored minus one: a 3-bit value of 1 gives 2 channels, and a
    // 5-bit value of 15 gives 16 bits, code 0x04.
    channels = bitReader.readBits(3) + 1;
    bitsPerSample = bitReader.readBits(5) + 1;
    bitsPerSampleCode = getBitsPerSampleCode(bitsPerSample);
    int totalSamplesMsb = bitReader.readBits(4);
    int totalSamplesLsb = bitReader.readBits(32);
    // The mask stops sign extension of the low 32 bits: with msb 1 and lsb read as -1, the result
    // is 0x1FFFFFFFF, which is 8589934591, not -1.
    totalSamples = ((long) totalSamplesMsb << 32) | (totalSamplesLsb & 0xFFFFFFFFL);
    seekTable = null;
    metadata = null;
  }

  public StreamInfo(
      int minBlockSizeSamples,
      int maxBlockSizeSamples,
      int minFrameSizeBytes,
      int maxFrameSizeBytes,
      int sampleRateHz,
      int numChannels,
      int bitsPerSample,
      long totalSamples,
      @Nullable SeekTable seekTable,
      @Nullable Metadata vorbisComments) {
    this.minBlockSize = minBlockSizeSamples;
    this.maxBlockSize = maxBlockSizeSamples;
    this.minFrameSize = minFrameSizeBytes;
    this.maxFrameSize = maxFrameSizeBytes;
    this.sampleRate = sampleRateHz;
    sampleRateCode = getSampleRateCode(sampleRate);
    this.channels = numChannels;
    this.bitsPerSample = bitsPerSample;
    bitsPerSampleCode = getBitsPerSampleCode(bitsPerSample);
    this.totalSamples = totalSamples;
    this.seekTable = seekTable;
    this.metadata = vorbisComments;
  }

  public long getDurationUs() {
    // Zero samples means unknown and yields Long.MIN_VALUE + 1. Multiplying before dividing keeps
    // precision, e.g. 441000 samples at 44100 Hz give 10000000 us; a 36-bit count times a million
    // still fits in a long. A sampleRate of 0 with a nonzero count throws ArithmeticException.
    return totalSamples == 0
        ? -9223372036854775807L
        : totalSamples * 1000000L / sampleRate;
  }

  public FrameData createFormat(byte[] data, @Nullable Metadata id3Metadata) {
    data[4] = (byte) 0x80; // Change STREAMINFO block to last meta data block.
    // A stored size of 0 means unknown and is passed on as -1.
    int maxInputSize = maxFrameSize > 0 ? maxFrameSize : -1;
    // Uses whichever of the stored and ID3 metadata is present; when both are, they are joined
    // through b.
    Metadata metadata = this.metadata == null ? id3Metadata
        : id3Metadata == null ? this.metadata
            : this.metadata.b(id3Metadata.b);

    FrameData.Builder builder = new FrameData.Builder();
    builder.mimeType = "audio/flac";
    builder.maxInputSize = maxInputSize;
    builder.channelCount = channels;
    builder.sampleRate = sampleRate;
    // The caller's own array, with byte 4 already changed above, becomes the initialization data.
    builder.initializationData = Collections.singletonList(data);
    builder.metadata = metadata;
    return new FrameData(builder);
  }

  public static int getSampleRateCode(int sampleRate) {
    switch (sampleRate) {
      case 88200:
        return 0x01;
      case 176400:
        return 0x02;
      case 192000:
        return 0x03;
      case 8000:
        return 0x04;
      case 16000:
        return 0x05;
      case 22050:
        return 0x06;
      case 24000:
        return 0x07;
      case 32000:
        return 0x08;
      case 44100:
        return 0x09;
      case 48000:
        return 0x0A;
      case 96000:
        return 0x0B;
    }
    // Rates not listed, such as 11025, give -1.
    return -1;
  }

  public static int getBitsPerSampleCode(int bitsPerSample) {
    switch (bitsPerSample) {
      case 8:
        return 0x01;
      case 12:
        return 0x02;
      case 16:
        return 0x04;
      case 20:
        return 0x05;
      case 24:
        return 0x06;
    }
    // Depths not listed, such as 32, give -1.
    return -1;
  }

  public static final class SeekTable {
    /**
     * Parallel arrays: index i pairs sampleNumbers[i] with offsets[i].
     */
    public final long[] sampleNumbers;
    public final long[] offsets;

    public SeekTable(long[] sampleNumbers, long[] offsets) {
      this.sampleNumbers = sampleNumbers;
      this.offsets = offsets;
    }
  }

}
