/*
 * Wipes all data manager state, both preferences and every database table, on the IO dispatcher,
 * since Room's clearAllTables blocks and must not run on the main thread.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase
import tech.torravel.fitapps_data_manager.data.local.prefs.DataManagerPrefsManager

class EraseAllDataInteractor(
    private val prefsManager: DataManagerPrefsManager,
    private val database: DataManagerPersistenceDatabase,
) {
    suspend fun eraseAllData() {
        withContext(Dispatchers.IO) {
            prefsManager.clear()
            database.clearAllTables()
        }
    }
}
