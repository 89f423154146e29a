/*
 * Keeps string values under string keys in one Preferences DataStore file named user_data. init
 * must run before getInstance, which otherwise throws a NullPointerException from the !! on the
 * unset instance. Each init call replaces the instance with a new DataStore for the same file.
 */
package com.quarovik.basemodel.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Key-value storage of the signed-in user's data (uid, token, openid ...), on DataStore.
 */
class DataStoreUtil private constructor(private val dataStore: DataStore<Preferences>) {

    /** The stored value, or "" while the key is unset. */
    fun getString(key: String): Flow<String> =
        dataStore.data.map { it[stringPreferencesKey(key)] ?: "" }

    /**
     * Suspends until the change is written; collectors of getString for that key then receive the
     * new value.
     */
    suspend fun saveString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    suspend fun clearAll() {
        // Removes every key, so getString gives "" for each afterwards.
        dataStore.edit { it.clear() }
    }

    companion object {
        private var instance: DataStoreUtil? = null

        /** Called by BaseApplication.onCreate. */
        fun init(context: Context) {
            // The file lambda only names the file; DataStore opens it when first read or written.
            instance = DataStoreUtil(PreferenceDataStoreFactory.create {
                context.preferencesDataStoreFile("user_data")
            })
        }

        fun getInstance(): DataStoreUtil = instance!!
    }
}
