package tech.torravel.walkfit.data.main.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Values come in two wrappers, DataStoreValue and DataStoreNonNullValue. getRegionValue reads a
 * stored region with a non-null default. setIntPreference takes an Int as well as a
 * string value.
 */
interface PrefsManager {

    fun getPrefValue(): DataStoreValue<String>
    fun getThemeValue(): DataStoreNonNullValue<String>
    fun getOnboardingValue(): DataStoreValue<String>
    suspend fun clearPreferences()

    fun getUnitsValue(): DataStoreNonNullValue<Int>
    fun getRegionValue(): DataStoreNonNullValue<String>
    fun getGoalValue(): DataStoreValue<Int>

    fun getDataStore2(): DataStore<Preferences>

    fun getUserValue(): DataStoreNonNullValue<String>
    fun getSettingsValue(): DataStoreNonNullValue<String>
    fun getTokenValue(): DataStoreNonNullValue<String>
    fun getLocaleValue(): DataStoreNonNullValue<String>
    fun getUserNonNullValue(): DataStoreNonNullValue<String>
    fun getTimeValue(): DataStoreValue<Int>
    fun getFlagValue(): DataStoreValue<Boolean>

    suspend fun setIntPreference(key: String, value: String, inputValue: Int)
    suspend fun setPreference(name: String, value: String)
}
