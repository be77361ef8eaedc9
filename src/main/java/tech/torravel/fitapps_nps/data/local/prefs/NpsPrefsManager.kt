package tech.torravel.fitapps_nps.data.local.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import tech.torravel.fitapps_core_android.data_store.BaseDataStoreManager
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.fitapps_core_android.data_store.dataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.dataStoreValue

/**
 * NPS state: the e-mail left in feedback, the count of active days and the last one, whether the
 * survey was shown for the current milestone and how many survey periods have started.
 */
class NpsPrefsManager(context: Context) : BaseDataStoreManager(context) {

    override val prefsName: String = "prefs_nps"

    val email = dataStore.dataStoreNonNullValue(stringPreferencesKey("email"), "")

    val lastActiveDay = dataStore.dataStoreValue(longPreferencesKey("last_active_day"), DataStoreMapper.dateMapper())

    val activeDays = dataStore.dataStoreNonNullValue(intPreferencesKey("active_days"), 0)

    val npsShown = dataStore.dataStoreNonNullValue(booleanPreferencesKey("nps_shown"), false)

    val periodStore = dataStore.dataStoreNonNullValue(intPreferencesKey("period"), 0)
}
