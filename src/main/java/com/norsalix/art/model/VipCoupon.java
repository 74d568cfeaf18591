/*
 * Mutable holder pairing a coupon type code with a timestamp.
 */
package com.norsalix.art.model;


import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VipCoupon {

    /**
     * The type codes are year 0, month 1 and week 2, so their numeric order does not follow
     * duration. The constructor and setCouponType accept any int without checking it against these
     * codes.
     */
    public static final int COUPON_TYPE_MONTH = 1;
    public static final int COUPON_TYPE_WEEK = 2;
    public static final int COUPON_TYPE_YEAR = 0;

    private int couponType;
    private long timestamp;

    public VipCoupon(int i, long j) {
        couponType = i;
        timestamp = j;
    }

    public final int getCouponType() {
        return couponType;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setCouponType(int i) {
        couponType = i;
    }

    public final void setTimestamp(long j) {
        timestamp = j;
    }

    /**
     * Empty companion with only constructors, kept as the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
}
