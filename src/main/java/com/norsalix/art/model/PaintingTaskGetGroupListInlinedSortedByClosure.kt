package com.norsalix.art.model

import com.ixvonix.lib.hx3
import java.util.Comparator

/**
 * Orders elements by their a value in ascending order; each element must be an hx3 or the cast
 * throws.
 */
class PaintingTaskGetGroupListInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as hx3).a,
        (o2 as hx3).a
    )
}
