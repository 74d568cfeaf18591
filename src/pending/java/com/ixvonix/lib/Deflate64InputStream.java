/*
 * Decompresses Deflate64 data from a wrapped stream by handing every read to a Deflate64Decoder
 * built over it. Once the decoder reports end of data it is closed and dropped, so later reads
 * return -1 and available reports 0. close drops the decoder, ignoring its close errors, and
 * closes the wrapped stream. The single-byte read is built on the array read through a reused
 * one-byte buffer.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;

/**
 * {@link InputStream} that applies Deflate64 decompression to data read from a wrapped input stream.
 */
public final class Deflate64InputStream extends BaseInputStream {

  public final byte[] singleByte = new byte[1];
  public Deflate64Decoder decoder;
  public InputStream input;

  /**
   * Creates a new {@link InputStream} that applies Deflate64 decompression to the data read from
   * {@code inputStream}.
   */
  public Deflate64InputStream(final InputStream inputStream) {
    super();
    decoder = new Deflate64Decoder(inputStream);
    input = inputStream;
  }

  @Override
  public int available() {
    Deflate64Decoder decoder = this.decoder;
    return (decoder != null) ? decoder.state.available() : 0;
  }

  @Override
  public void close() throws IOException {
    try {
      if (decoder != null) {
        try {
          decoder.close();
        } catch (IOException ignored) {
          // ignored
        }
      }
      decoder = null;
    } finally {
      final InputStream localInput = input;
      if (localInput != null) {
        localInput.close();
        input = null;
      }
    }
  }

  @Override
  public int read() throws IOException {
    while (true) {
      // A return of 0 is retried, so this only exits on -1 or one byte; the mask returns the byte
      // unsigned, e.g. byte -1 becomes 255.
      int count = read(singleByte);
      if (count == -1) {
        return -1;
      } else if (count != 0) {
        if (count != 1) {
          throw new IllegalStateException("Invalid return value from read: " + count);
        }
        return singleByte[0] & 0xFF;
      }
    }
  }

  @Override
  public int read(final byte[] b, final int off, final int len) throws IOException {
    // A zero length returns 0 without touching the decoder, even after end of data.
    if (len == 0) {
      return 0;
    }
    int read = -1;
    Deflate64Decoder localDecoder = decoder;

    if (localDecoder != null) {
      try {
        read = localDecoder.decode(b, off, len);
      } catch (RuntimeException e) {
        // Decoder runtime failures surface as IOException, so callers see them as a stream error.
        throw new IOException("Invalid Deflate64 input", e);
      }

      long readBytes = decoder.reader.countingInput.bytesRead;
      localDecoder = decoder;

      if (localDecoder != null && read == -1) {
        try {
          localDecoder.close();
        } catch (IOException ignored) {
          // ignored
        }

        decoder = null;
      }
    }

    return read;
  }
}
