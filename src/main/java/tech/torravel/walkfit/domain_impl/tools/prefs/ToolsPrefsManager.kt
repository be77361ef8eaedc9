package tech.torravel.walkfit.domain_impl.tools.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Implementations supply the DataStoreValue used for tools preferences.
 */
interface ToolsPrefsManager {

    fun getDataStore(): DataStoreValue
}
