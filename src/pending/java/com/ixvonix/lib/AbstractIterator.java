/*
 * A lazy iterator of string pieces. hasNext computes the next piece on demand and buffers it in
 * nextValue, and next hands it out. state records the phase. 4 is set while a piece is being
 * computed, so a nested hasNext call throws. 1 means a piece is buffered, 3 means the input is
 * used up, and 2 means nothing is buffered yet. The splitting logic assumes the instance is a
 * Splitter.SplittingIterator that is also a CharSplittingIterator, and it keeps its position in
 * offset, where -1 means the end has been passed.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIterator<T> implements Iterator<T> {
   public int state = 2;
   public String nextValue;

   @Override
   public final boolean hasNext() {
      int state = this.state;
      boolean result = true;
      if ((state != 4 ? 1 : 0) == 0) {
         throw new IllegalStateException();
      }

      // How each state value maps to an ordinal comes from BundleFactory. Ordinal 0 returns true
      // without computing, ordinal 2 returns false, and any other ordinal computes a new piece.
      int ordinal = BundleFactory.ordinal(state);
      if (ordinal != 0) {
         if (ordinal != 2) {
            this.state = 4;
            // The splitting logic of the only subclass is inlined here.
            Splitter.SplittingIterator splitting = (Splitter.SplittingIterator)this;
            int start = splitting.offset;

            String next;
            while (true) {
               int offset = splitting.offset;
               // An offset of -1 means the previous piece ran to the end, so iteration finishes
               // with state 3 and a null value.
               if (offset == -1) {
                  splitting.state = 3;
                  next = null;
                  break;
               }

               CharSplittingIterator charSplitting = (CharSplittingIterator)splitting;
               // When no separator follows, the piece runs to the end of the sequence and offset
               // becomes -1, so the next call ends. Otherwise the next search starts just past the
               // separator.
               int end = charSplitting.splitter.separator.indexIn(charSplitting.sequence, offset);
               if (end == -1) {
                  end = splitting.sequence.length();
                  splitting.offset = -1;
               } else {
                  splitting.offset = end + 1;
               }

               int nextOffset = splitting.offset;
               // Guards against a step that makes no progress. offset moves one past start and the
               // search repeats, and it drops to -1 once it passes the sequence length.
               if (nextOffset == start) {
                  ++nextOffset;
                  splitting.offset = nextOffset;
                  if (nextOffset > splitting.sequence.length()) {
                     splitting.offset = -1;
                  }
                  continue;
               }

               // Characters matched by splitConfig are trimmed from both ends of the piece before
               // it is returned.
               while (start < end && splitting.splitConfig.matches(splitting.sequence.charAt(start))) {
                  ++start;
               }

               while (end > start && splitting.splitConfig.matches(splitting.sequence.charAt(end - 1))) {
                  --end;
               }

               // When empty pieces are skipped, start jumps to the new offset and the loop looks
               // for the following piece.
               if (splitting.trimEmpty && start == end) {
                  start = splitting.offset;
                  continue;
               }

               int limit = splitting.splitLimit;
               // At a limit of 1, the rest of the sequence becomes the last piece, trimmed only at
               // its end. For example, with limit 2 on "a,b,c" split at ',', the first call
               // returns "a" and drops the limit to 1. The second call then returns "b,c" and sets
               // offset to -1.
               if (limit == 1) {
                  end = splitting.sequence.length();
                  splitting.offset = -1;

                  while (end > start && splitting.splitConfig.matches(splitting.sequence.charAt(end - 1))) {
                     --end;
                  }
               } else {
                  splitting.splitLimit = limit - 1;
               }

               next = splitting.sequence.subSequence(start, end).toString();
               break;
            }

            this.nextValue = next;
            // Only the exhausted path sets state 3, so any other outcome buffers the piece and
            // reports true.
            if (this.state != 3) {
               this.state = 1;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final T next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         // next computes a piece if needed, then resets state to 2 so the following hasNext
         // computes a fresh one. nextValue is cleared so the iterator no longer refers to a piece
         // it has handed out.
         this.state = 2;
         String value = this.nextValue;
         this.nextValue = null;
         return (T)value;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
