package com.ixvonix.lib

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Purchase-related values kept in the DataFile preference stores: the card events unlocked by a
 * purchase, and string sets written under a caller's key.
 */
object IabPrefsStore {

    /** Ids of the card events unlocked by buying them (prefCardEventIabTaskIdSet). */
    suspend fun getCardEventIabTaskIdSet(context: Context): Set<String> =
        TemplateDataStore.dataStore(context, DataFile.CARD_TEMPLATE_EVENTS).data.first()[
            stringSetPreferencesKey("prefCardEventIabTaskIdSet")] ?: emptySet()

    suspend fun putStringSet(context: Context, file: DataFile, key: String, value: Set<String>) {
        // Replaces the whole set under the key and suspends until it is written.
        TemplateDataStore.dataStore(context, file).edit { it[stringSetPreferencesKey(key)] = value }
    }
}
