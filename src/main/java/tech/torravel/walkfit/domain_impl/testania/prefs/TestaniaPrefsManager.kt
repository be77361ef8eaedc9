package tech.torravel.walkfit.domain_impl.testania.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Gives access to two separate stores: one for debug settings, one for Testania data.
 */
interface TestaniaPrefsManager {

    fun getDebugStore(): DataStoreValue
    fun getTestaniaStore(): DataStoreValue
}
