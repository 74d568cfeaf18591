package com.norsalix.art.activity.fragment;

import kotlin.comparisons.ComparisonsKt;
import com.norsalix.art.model.VipCoupon;

import java.util.Comparator;

// Orders coupons by descending timestamp, newest first.
public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so later timestamps sort first.
        return ComparisonsKt.compareValues(((VipCoupon) obj2).getTimestamp(), ((VipCoupon) obj).getTimestamp());
    }
}
