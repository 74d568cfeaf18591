package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface SeekableStream {

  /**
   * Creates {@link SeekableStream} instances.
   */
  interface Factory {

    /**
     * Creates a {@link SeekableStream} from the given {@link Message2}.
     *
     * @param id      An identifier for the stream.
     * @param message The message describing the stream.
     * @return The stream, or null if none could be created.
     */
    @Nullable
    SeekableStream create(int id, Message2 message);

  }

  /**
   * A keyed byte payload.
   */
  final class Payload {

    public final String key;
    public final byte[] bytes;

    public Payload(String key, byte[] bytes) {
      this.key = key;
      this.bytes = bytes;
    }

  }

  /**
   * Describes a stream: an optional title, its payloads and raw body bytes.
   */
  final class Message2 {

    @Nullable
    public final String title;
    public final List<Payload> items;
    public final byte[] body;

    public Message2(int updateInterval, @Nullable String title, @Nullable ArrayList<Payload> dependencies, byte[] payload) {
      this.title = title;
      // A null dependency list becomes an empty list, so items is never null; otherwise the list
      // is wrapped read-only, not copied, so later changes to the passed list still show through.
      this.items = dependencies == null ? Collections.emptyList()
              : Collections.unmodifiableList(dependencies);
      this.body = payload;
    }

  }

  /**
   * Prepares the seekable stream.
   */
  void prepare(StreamInput input, ExtractorSink extractor, IdGenerator filter);

  /**
   * Reads a frame.
   */
  void readFrame(int maxNumFramesToRead, FrameData coil) throws FrameReadException;

  /**
   * Seeks the stream.
   */
  void seek();

  /**
   * An {@link IdGenerator} generates string identifiers in the form "prefix/trackId". The {@code
   * generateNewId()} method must be called before retrieving the generated identifiers.
   */
  final class IdGenerator {

    public final String prefix;
    public final int start;
    public final int step;
    public int currentId;
    public String currentIdString;

    public IdGenerator(int start, int step) {
      this(Integer.MIN_VALUE, start, step);
    }

    public IdGenerator(int mediaTrackType, int start, int step) {
      // Integer.MIN_VALUE means no track type, giving an empty prefix and ids like "5" rather than
      // "2/5".
      prefix = mediaTrackType == Integer.MIN_VALUE ? "" : FileUtils.concat(mediaTrackType, "/");
      this.start = start;
      this.step = step;
      // Integer.MIN_VALUE marks that no id has been generated yet; ensureIdGenerated relies on it.
      currentId = Integer.MIN_VALUE;
      currentIdString = "";
    }

    /**
     * Generates a new identifier. Must be called before retrieving the generated string identifiers.
     */
    public final void generateNewId() {
      // The first call yields start, later calls add step: start 1, step 10 gives 1, 11, 21.
      currentId = currentId == Integer.MIN_VALUE ? start : currentId + step;
      currentIdString = prefix + currentId;
    }

    public final void ensureIdGenerated() {
      if (currentId == Integer.MIN_VALUE) {
        throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
      }
    }

  }

}
