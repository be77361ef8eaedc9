/*
 * Keeps data-manager settings in a preferences store named prefs_data_manager. It exposes
 * lastDeletionDate, which is bound to the store through the companion's key and a date mapper.
 */
package tech.torravel.fitapps_data_manager.data.local.prefs

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import tech.torravel.fitapps_core_android.data_store.BaseDataStoreManager
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.fitapps_core_android.data_store.dataStoreValue

class DataManagerPrefsManager(context: Context) : BaseDataStoreManager(context) {

    override val prefsName: String = "prefs_data_manager"

    val lastDeletionDate = dataStore.dataStoreValue(lastOutdatedDeletionDateKey, DataStoreMapper.dateMapper())

    suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    companion object {

        // This key name is what the stored value is saved under, so renaming it would leave any
        // previously saved date unread.
        val lastOutdatedDeletionDateKey = longPreferencesKey("last_outdated_data_deletion_date")
    }
}
