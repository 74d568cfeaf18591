/*
 * refreshCoupons sorts with this. Taking the second coupon's timestamp first inverts the order, so
 * 200 comes before 100.
 */
package com.norsalix.art.activity.fragment;

import kotlin.comparisons.ComparisonsKt;
import com.norsalix.art.model.VipCoupon;

import java.util.Comparator;

// Orders coupons by descending timestamp, newest first.
public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((VipCoupon) second).getTimestamp(), ((VipCoupon) first).getTimestamp());
    }
}
