package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The stored badge progress (badge_info rows) for the badge-quest screens, read from the database
 * on first use and updated whenever the table changes. It also drives the pop-up that announces a
 * newly collected badge.
 */
class BadgeInfoViewModel(application: Application) : AndroidViewModel(application) {

    @Suppress("UNCHECKED_CAST")
    private val badgeInfoList: LiveData<List<Any?>> by lazy {
        PaintingTaskHelper.observeBadgeInfos() as LiveData<List<Any?>>
    }

    /**
     * Set each time the badge pop-up is closed: true when the next pop-up may animate on a
     * purchase, false when the user went on to their badges.
     */
    val notificationClosed = MutableLiveData<Boolean>()

    fun getBadgeData(): LiveData<List<Any?>> = badgeInfoList

    /** The key of the pop-up texts (Badge_Notifications_text entries) for a language, e.g. "en". */
    fun languageKey(language: String): String = language

    /** Logs that the badge pop-up was closed. */
    fun sendCloseNotificationEvent() {
        EventLogger.logEvent("BadgePage_NotificationPopUps_Close")
    }

    /** Closes the current badge pop-up so the next one can show. */
    fun nextNotification(showAnimationOnPurchase: Boolean) {
        // Uses setValue, so this must be called on the main thread; observers get exactly the flag
        // passed in.
        notificationClosed.value = showAnimationOnPurchase
    }
}
