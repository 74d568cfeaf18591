package com.ixvonix.lib

import android.content.Context

/**
 * Reads and writes strings in the named stores of [DataStoreType], one preferences file each.
 */
object DataStoreUtils {

    private const val KEY_UNLOCKED_EVENT_IDS = "unlocked_event_ids"

    @JvmStatic
    fun readString(context: Context, store: DataStoreType, key: String, defValue: String?): String? =
        context.getSharedPreferences(store.fileName, Context.MODE_PRIVATE).getString(key, defValue)

    @JvmStatic
    fun writeString(context: Context, store: DataStoreType, key: String, value: String) {
        // apply writes asynchronously; a readString right after still sees the new value from
        // memory.
        context.getSharedPreferences(store.fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /**
     * Ids of card events unlocked as a whole, kept comma-separated in the card store.
     */
    @JvmStatic
    fun getUnlockedEventIds(context: Context): List<String> =
        (readString(context, DataStoreType.CARD_TEMPLATE_EVENTS, KEY_UNLOCKED_EVENT_IDS, "") ?: "")
            .split(',').filter { it.isNotEmpty() }
}
