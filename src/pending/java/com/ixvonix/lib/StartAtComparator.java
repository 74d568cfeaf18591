/*
 * Compares two EventItem objects by startAt, counting a null startAt as 0.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.EventItem;

import java.util.Comparator;

public final class StartAtComparator<T> implements Comparator {
   @Override
   public final int compare(Object t1, Object t2) {
      EventItem o1 = (EventItem)t1;
      EventItem o2 = (EventItem)t2;
      Long secondStartAt = o2.getStartAt();
      long firstValue = 0L;
      long secondValue;
      if (secondStartAt != null) {
         secondValue = secondStartAt;
      } else {
         secondValue = firstValue;
      }

      Long firstStartAt = o1.getStartAt();
      if (firstStartAt != null) {
         firstValue = firstStartAt;
      }

      // The second item's value is passed first, reversing the order compareValues gives for
      // (first, second). For starts 100 and 200, the result is the same as compareValues(200,
      // 100).
      return IntegerCompare.compareValues(secondValue, firstValue);
   }
}
