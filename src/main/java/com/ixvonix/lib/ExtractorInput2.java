/*
 * Extends ByteReader2 with a total length, a read position and a separate peek position, plus
 * calls that fill, peek or skip a full count of bytes. The boolean variants take an
 * allowEndOfInput flag and report their outcome as a result.
 */
package com.ixvonix.lib;

import java.io.IOException;

public interface ExtractorInput2 extends ByteReader2 {
  void advancePeekPosition(int length) throws IOException;

  long getLength();

  long getPeekPosition();

  long getPosition();

  void peekFully(byte[] target, int offset, int length) throws IOException;

  boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
          throws IOException;

  @Override
  int read(byte[] target, int offset, int length) throws IOException;

  void readFully(byte[] target, int offset, int length) throws IOException;

  boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
          throws IOException;

  void resetPeekPosition();

  void skipFully(int length) throws IOException;
}
