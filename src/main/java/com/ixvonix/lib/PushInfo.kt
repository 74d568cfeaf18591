package com.ixvonix.lib

/**
 * One local push: its texts, the item key it reports, and an optional banner picture URL.
 */
data class PushInfo(
    val title: String?,
    val subtitle: String?,
    val key: String?,
    val banner: String?
)
