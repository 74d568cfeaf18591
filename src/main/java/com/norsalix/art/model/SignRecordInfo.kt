/*
 * Plain holder for sign-in streak data with no JSON mapping of its own, defaulting to zero days
 * and an empty date.
 */
package com.norsalix.art.model

data class SignRecordInfo(
    var signedCount: Int = 0,//已连续签到天数
    var lastSignDate: String = "",//最后一天签到的时间
) {
}
