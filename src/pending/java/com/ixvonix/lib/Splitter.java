/*
 * Splits text on a single character into an unmodifiable list. ofChar builds the splitter, and
 * splitToList runs a character split iterator over the input and collects each piece it yields.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Splitter {
  /** Interface for splitting strategies. */
  public interface SplitStrategy {}

  public final SplitStrategy strategy;
  public final CharMatcher config;
  public final int limit;

  public Splitter(CharSplitStrategy strategy) {
    this.strategy = strategy;
    this.config = CharMatcher.d.c;
    // Integer.MAX_VALUE is the stored limit, and each iterator copies it.
    this.limit = Integer.MAX_VALUE;
  }

  public static Splitter ofChar(char separator) {
    return new Splitter(new CharSplitStrategy(new CharMatcher.b(separator)));
  }

  /**
   * Splits the string.
   */
  public final List<String> splitToList(CharSequence sequence) {
    // A null sequence throws NullPointerException before any iteration starts.
    Objects.requireNonNull(sequence);

    // The cast holds because the only constructor takes a CharSplitStrategy.
    AbstractIterator<String> iterator = new CharSplitIterator((CharSplitStrategy) strategy, this, sequence);

    List<String> result = new ArrayList<String>();
    while (iterator.hasNext()) {
      result.add(iterator.next());
    }
    return Collections.<String>unmodifiableList(result);
  }

  public abstract static class SplittingIterator extends AbstractIterator<String> {
    public int offset = 0;
    public final CharSequence sequence;
    public final boolean trimEmpty;
    public final CharMatcher splitConfig;
    public int splitLimit;

    public SplittingIterator(Splitter splitter, CharSequence sequence) {
      this.splitConfig = splitter.config;
      // Empty pieces are never trimmed by iterators built here.
      this.trimEmpty = false;
      this.splitLimit = splitter.limit;
      this.sequence = sequence;
    }
  }
}
