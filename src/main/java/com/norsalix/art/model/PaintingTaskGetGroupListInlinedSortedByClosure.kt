package com.norsalix.art.model

import com.ixvonix.lib.GroupInfo
import java.util.Comparator

/**
 * Orders elements by their order value in ascending order; each element must be a GroupInfo or the cast
 * throws.
 */
class PaintingTaskGetGroupListInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as GroupInfo).order,
        (o2 as GroupInfo).order
    )
}
