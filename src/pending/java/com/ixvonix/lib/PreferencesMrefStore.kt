/*
 * Persists a single value under one fixed preferences key through Jetpack DataStore, implementing
 * KeyValueStore. save picks a typed key that matches the value's runtime type, while load reads
 * that key back as a string from the current snapshot.
 */
package com.ixvonix.lib

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.moloco.sdk.internal.MolocoLogger

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Every read and write uses this one key name, so each successful save replaces the previously
 * stored value.
 */
private const val MREF_KEY = "com.moloco.sdk.mref"

internal class PreferencesMrefStore(
  dataStore: PreferenceDataStore
) : KeyValueStore {

  @JvmField
  val dataStore: DataStore<Preferences> = dataStore

  /**
   * Returns null when the store emits nothing or holds no string under the key.
   */
  override suspend fun load(): String? {
    val preferenceFlow = dataStore.data

    // Reads the stored mref value from the first emitted preferences snapshot
    return preferenceFlow.map { it[stringPreferencesKey(MREF_KEY)] }.firstOrNull()
  }

  override suspend fun save(value: Any) {
    // Each branch runs its own edit transaction. Values of any other type, such as a Short or a
    // List, are not written and only log a warning.
    when (value) {
      is String -> dataStore.edit { it[stringPreferencesKey(MREF_KEY)] = value }
      is Int -> dataStore.edit { it[intPreferencesKey(MREF_KEY)] = value }
      is Long -> dataStore.edit { it[longPreferencesKey(MREF_KEY)] = value }
      is Boolean -> dataStore.edit { it[booleanPreferencesKey(MREF_KEY)] = value }
      is Float -> dataStore.edit { it[floatPreferencesKey(MREF_KEY)] = value }
      is Double -> dataStore.edit { it[doublePreferencesKey(MREF_KEY)] = value }
      else -> MolocoLogger.warn(
        "ContentValues",
        "Unexpected value type: $value for key: $MREF_KEY"
      )
    }
  }
}
