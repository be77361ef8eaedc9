package tech.torravel.walkfit.domain_impl.remote_configs.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.walkfit.domain_impl.remote_configs.models.CachedRemoteConfig

/**
 * Stores the cached remote config.
 */
interface RemoteConfigPrefsManager {
    /**
     * Returns the data store value holding the cached remote config.
     */
    fun getCachedConfigStore(): DataStoreValue<CachedRemoteConfig>
}
