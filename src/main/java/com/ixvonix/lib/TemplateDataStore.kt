package com.ixvonix.lib

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow

/**
 * The preferences DataStore of each [DataFile], one per file name, and the card-event values kept in
 * them.
 */
object TemplateDataStore {

    /**
     * One DataStore per file name; DataStore does not allow two active instances on one file, so
     * every access goes through this cache under its lock.
     */
    private val stores = HashMap<String, DataStore<Preferences>>()

    @JvmStatic
    fun dataStore(context: Context, file: DataFile): DataStore<Preferences> = synchronized(stores) {
        stores.getOrPut(file.fileName) {
            PreferenceDataStoreFactory.create {
                // The application context, so that a cached store never holds an activity.
                context.applicationContext.preferencesDataStoreFile(file.fileName)
            }
        }
    }

    /**
     * The card-event unlock coupons (prefCardEventUnlockCoupon in the card template events file);
     * absent means [defaultValue], or 0 when that is null.
     */
    @JvmStatic
    fun readValueFlow(context: Context, defaultValue: Int?): Flow<Int> =
        IntPreferenceFlow(dataStore(context, DataFile.CARD_TEMPLATE_EVENTS).data, defaultValue)

    suspend fun writeValue(context: Context, file: DataFile, key: String, value: Int) {
        // The edit reads, changes and writes atomically, and suspends until the new value is
        // stored.
        dataStore(context, file).edit { it[intPreferencesKey(key)] = value }
    }
}
