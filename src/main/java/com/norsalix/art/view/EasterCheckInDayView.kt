package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixvonix.lib.EmptyClickListener
import com.ixvonix.lib.PreferenceUtils
import java.util.Calendar

/**
 * One day of the Easter check-in row, shown as "month/day". State 0 is a missed day (made up
 * through a video), 1 a day still to come, 2 today (checked in with a tap) and 3 a day already
 * checked in. Taps report to [onDayClickListener].
 */
class EasterCheckInDayView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    interface Listener {
        fun onDayClick(view: EasterCheckInDayView, checkInEnabled: Boolean)
    }

    @JvmField
    var month = 0

    @JvmField
    var dayOfMonth = 0

    /**
     * Starts at 1, a day still to come, until refresh places the day against today.
     */
    @JvmField
    var state = 1

    @JvmField
    var onDayClickListener: Listener? = null

    init {
        setOnClickListener(EmptyClickListener(this, 19))
    }

    fun setListener(listener: Listener?) {
        onDayClickListener = listener
    }

    /** The day as stored in the check-in set, e.g. "2024/3/29". */
    fun getDate(): String = "${Calendar.getInstance().get(Calendar.YEAR)}/$month/$dayOfMonth"

    /** Re-reads whether the day is checked in and places it against today. */
    fun refresh() {
        text = "$month/$dayOfMonth"
        // The set is keyed by getDate(), which uses the current year, so a check-in stored under
        // another year does not match.
        val checkedIn = PreferenceUtils.getStringSet(context, "pref2024EasterCheckInDateSet").contains(getDate())
        val today = Calendar.getInstance()
        // Month and day packed as month * 100 + day so days compare in calendar order: March 29
        // gives 329 and April 2 gives 402. Calendar.MONTH counts from 0, hence the + 1.
        val todayKey = (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH)
        // month is taken as 1-based here, to match the + 1 above. The year is not part of the key.
        val dayKey = month * 100 + dayOfMonth
        // A check-in takes priority, so today shows 3 once checked in, and a checked-in past day
        // is never shown as missed.
        state = when {
            checkedIn -> 3
            dayKey == todayKey -> 2
            dayKey < todayKey -> 0
            else -> 1
        }
        isSelected = state == 2
        isActivated = state == 3
        alpha = if (state == 1) 0.5f else 1.0f
    }
}
