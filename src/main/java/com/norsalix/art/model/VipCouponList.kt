/*
 * Keeps coupons, each a type and timestamp, in a shared companion instance stored as JSON in
 * preferences. init must run first to reload it, and add or remove change a list and then save.
 */
package com.norsalix.art.model

import com.google.gson.Gson
import com.ixvonix.lib.PreferenceUtils

class VipCouponList(var couponList: MutableList<VipCoupon> = mutableListOf()) {

    fun add(couponType: Int, count: Int = 1, timestamp: Long = System.currentTimeMillis()) {
        (0 until count).forEach {
            couponList.add(VipCoupon(couponType, timestamp))
        }
        save()
    }

    fun remove(coupon: VipCoupon): Boolean {
        // Coupons from one add call share type and timestamp, so only the first matching one is
        // removed.
        val removeIndex = couponList.indexOfFirst { couponItem ->
            couponItem.couponType == coupon.couponType && couponItem.timestamp == coupon.timestamp
        }
        if (removeIndex != -1) {
            couponList.removeAt(removeIndex)
            save()
            return true
        }
        return false
    }

    // Always persists the shared instance.
    fun save() {
        PreferenceUtils.putString(savedKey, Gson().toJson(vipCouponList))
    }

    companion object {
        private const val savedKey = "prefVipCoupon"
        var vipCouponList = VipCouponList()

        fun init() {
            // Unreadable saved JSON falls back to an empty list.
            vipCouponList = try {
                val json = PreferenceUtils.getString(savedKey, "{}")
                Gson().fromJson(json, VipCouponList::class.java)
            } catch (e: Exception) {
                VipCouponList()
            }
        }
    }
}
