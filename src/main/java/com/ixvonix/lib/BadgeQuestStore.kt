package com.ixvonix.lib

/**
 * The badge-quest group id. RemoteConfigFetchListener stores it from the remote config on the first
 * successful fetch and hands it to the collection loader under the "BadgeQuest" title.
 */
object BadgeQuestStore {
    @JvmField
    var groupId: String = ""
}
