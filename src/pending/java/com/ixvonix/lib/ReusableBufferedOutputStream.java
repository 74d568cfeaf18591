package com.ixvonix.lib;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.UnstableApi;
import io.bidmachine.media3.common.util.Util;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An extended {@link BufferedOutputStream} that can be reused. When closed, an instance can be
 * re-used by calling {@link #reset} with a new underlying {@link OutputStream}.
 */
@UnstableApi
public final class ReusableBufferedOutputStream extends BufferedOutputStream {

  private boolean closed;

  /**
   * Wraps a provided {@link OutputStream} by a {@code ReusableBufferedOutputStream} with the
   * default buffer size.
   *
   * @param out underlying output stream
   */
  public ReusableBufferedOutputStream(OutputStream out) {
    super(out);
  }

  /**
   * Wraps a provided {@link OutputStream} by a {@code ReusableBufferedOutputStream} with the
   * specified buffer size.
   *
   * @param out underlying output stream
   * @param size buffer size
   */
  public ReusableBufferedOutputStream(OutputStream out, int size) {
    super(out, size);
  }

  @Override
  public void close() throws IOException {
    // This is set before anything can throw, so reset() stays allowed even when flushing or
    // closing fails.
    closed = true;

    Throwable thrown = null;
    // A flush failure is caught so that the underlying stream is still closed.
    try {
      flush();
    } catch (Throwable e) {
      thrown = e;
    }
    try {
      out.close();
    } catch (Throwable e) {
      // Only the first failure is kept; a later close error is dropped when flush already failed.
      thrown = thrown == null ? e : thrown;
    }
    if (thrown != null) {
      // This rethrows the kept throwable as-is, whether checked or not, without wrapping it.
      Util.sneakyThrow(thrown);
    }
  }

  /**
   * Replaces the underlying {@link OutputStream} of this {@link ReusableBufferedOutputStream} so
   * that this instance can be reused. If this method is called, this instance must have been
   * {@link #close()}ed. This instance is only usable again after this method has been called.
   *
   * @param out underlying output stream
   */
  public void reset(OutputStream out) {
    // Calling reset on a stream that was never closed fails this check.
    Assertions.checkState(closed);
    this.out = out;
    // This drops any bytes still buffered from a failed flush, so they are never written to the
    // new stream.
    this.count = 0;
    closed = false;
  }
}
