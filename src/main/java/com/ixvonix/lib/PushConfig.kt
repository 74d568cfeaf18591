package com.ixvonix.lib

import android.net.Uri

/**
 * Settings of the push SDK that the app fills in at start-up (PaintingApplication.onCreate, through
 * ElroTix.getConfigInstance()) and that the push glue reads when it builds a notification
 * (PushMsgManager, MyFirebaseMessagingService). One instance per process.
 */
class PushConfig {
    @JvmField var apiKey: String = ""
    @JvmField var name: String = ""
    /** Small notification icon (drawable id). */
    @JvmField var defaultIconRes: Int = 0
    /** Large notification icon (mipmap id). */
    @JvmField var largeIcon: Int = 0
    /** Notification accent / button colour; null leaves the system colour. */
    @JvmField var accentColor: Int? = null
    /** Button text colour when the push button is transparent; null otherwise. */
    @JvmField var titleRes: Int? = null
    @JvmField var mainActivity: Class<*>? = null
    @JvmField var launchActivity: Class<*>? = null
    /** Banner pictures used when a message brings none. */
    @JvmField var bannerDrawableIds: IntArray = IntArray(0)
    @JvmField var defaultTitle: String? = null
    @JvmField var defaultSubtitle: String? = null
    /** Extra message target types the app accepts besides the built-in ones. */
    @JvmField val allowedTargetTypes: MutableList<Int> = ArrayList()
    /** Notification sound; null plays the default sound. */
    @JvmField var uri: Uri? = null
    /** Notification id to post under; null lets the glue choose. */
    @JvmField var noticeId: Int? = null
    /** Whether noticeId goes up by one after each notification, so notifications do not replace each other. */
    @JvmField var noticeIdIncrement: Boolean? = null
    /** Minutes a notification is kept before it may be replaced. */
    @JvmField var priority: Int = 0
    /** Alert icon found earlier; 0 means look it up by name. */
    @JvmField var cachedAlertIcon: Int = 0

    /**
     * Everything reads and writes these fields directly, so they must be filled at start-up before
     * any push is built.
     */
    companion object Settings {
        @JvmField
        val instance = PushConfig()

        val launchActivity: Class<*>
            get() = instance.launchActivity ?: instance.mainActivity!!

        val smallIcon: Int
            get() = instance.defaultIconRes

        val largeIcon: Int
            get() = instance.largeIcon
    }
}
