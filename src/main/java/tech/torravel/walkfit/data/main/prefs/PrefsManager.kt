package tech.torravel.walkfit.data.main.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Values come in two wrappers, DataStoreValue and DataStoreNonNullValue. getRegionValue pairs a
 * nullable stored type with a non-null read type. setIntPreference takes an Int as well as a
 * string value.
 */
interface PrefsManager {

    fun getPrefValue(): DataStoreValue<String, String>
    fun getThemeValue(): DataStoreNonNullValue<String, String>
    fun getOnboardingValue(): DataStoreValue<String, String>
    suspend fun clearPreferences()

    fun getUnitsValue(): DataStoreNonNullValue<Int, Int>
    fun getRegionValue(): DataStoreNonNullValue<String?, String>
    fun getGoalValue(): DataStoreValue<Int, Int>

    fun getDataStore2(): DataStore<Preferences>

    fun getUserValue(): DataStoreNonNullValue<String, String>
    fun getSettingsValue(): DataStoreNonNullValue<String, String>
    fun getTokenValue(): DataStoreNonNullValue<String, String>
    fun getLocaleValue(): DataStoreNonNullValue<String, String>
    fun getUserNonNullValue(): DataStoreNonNullValue<String, String>
    fun getTimeValue(): DataStoreValue<Int, Int>
    fun getFlagValue(): DataStoreValue<Boolean, Boolean>

    suspend fun setIntPreference(key: String, value: String, inputValue: Int)
    suspend fun setPreference(name: String, value: String)
}
