/*
 * Exposes a single DataStoreValue property typed to CachedRemoteConfig, through which the cached
 * config is stored.
 */
package tech.torravel.walkfit.remote_config.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.walkfit.remote_config.models.CachedRemoteConfig

interface RemoteConfigPrefsManager {
    val remoteConfigStore: DataStoreValue<CachedRemoteConfig>
}
