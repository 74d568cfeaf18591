package com.ixvonix.lib

import android.os.Bundle

/**
 * The notification part carried in a push message's bundle ("gcm.n." / "gcm.notification." keys).
 */
class NotificationPayloadParser(@JvmField val bundle: Bundle) {

    /**
     * A missing key reads as null, which never equals "1", so either key prefix alone is enough
     * and neither present means no notification.
     */
    companion object {
        /** Whether the bundle carries a notification to show ("gcm.n.e" or "gcm.notification.e" is "1"). */
        @JvmStatic
        fun hasNotification(bundle: Bundle): Boolean =
            "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.notification.e")
    }
}
