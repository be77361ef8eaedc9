package tech.torravel.walkfit.remote_config.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface RemoteConfigPrefsManager {
    /**
     * Returns the DataStoreValue used to hold remote config values.
     */
    fun getRemoteConfigStore(): DataStoreValue
}
