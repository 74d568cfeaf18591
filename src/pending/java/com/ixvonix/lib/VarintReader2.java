package com.ixvonix.lib;

import java.io.IOException;

/**
 * Reads the VINT representation used in Matroska/WebM by peeking at the input.
 */
public final class VarintReader2 {

  public final ByteReader buffer;

  public int bytesRead;

  public VarintReader2() {
    this.buffer = new ByteReader(8);
  }

  public final long readVarint(PeekableInput input) throws IOException {
    // Read the first byte and use it to determine the number of bytes in the value.
    input.peekFully(buffer.data, 0, 1, false);
    int firstByte = buffer.data[0] & 0xFF;

    // A zero first byte has no length marker, so Long.MIN_VALUE is returned as a signal.
    if (firstByte == 0) {
      return Long.MIN_VALUE;
    }

    int length = 0;
    // Counts leading zero bits. For example, 0x41 then 0x02 gives length 1 and a value of 0x0102 =
    // 258.
    for (int mask = 1 << 7; (firstByte & mask) == 0; mask >>= 1) {
      length++;
    }
    // Clear the length marker bit.
    firstByte &= ~(1 << (7 - length));

    // Read the remaining length bytes.
    int positionIndex = 0;
    input.peekFully(buffer.data, 1, length, false);

    int varint = firstByte;
    while (positionIndex < length) {
      varint <<= 8;
      varint += buffer.data[++positionIndex] & 0xFF;
    }

    // Accumulates across calls, because peeking never advances the input itself.
    bytesRead += length + 1;
    return varint;
  }
}
