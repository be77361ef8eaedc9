/*
 * Stores the analytics consent flag in the DataStore named prefs_fitapps_analytics_store, with
 * true as its default. isAnalyticsOptedIn reads the same value as isAnalyticsEnabled.
 */
package tech.torravel.fitapps_analytics.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import tech.torravel.fitapps_core_android.data_store.BaseDataStoreManager
import tech.torravel.fitapps_core_android.data_store.dataStoreNonNullValue

/**
 * The user's analytics consent. Analytics is on until it is switched off.
 */
class AnalyticsPreferences(context: Context) : BaseDataStoreManager(context) {

    override val prefsName: String = "prefs_fitapps_analytics_store"

    val isAnalyticsEnabled = dataStore.dataStoreNonNullValue(isAnalyticsEnabledKey, true)

    val isAnalyticsOptedIn get() = isAnalyticsEnabled

    companion object {
        val isAnalyticsEnabledKey = booleanPreferencesKey("is_analytics_enabled")
    }
}
