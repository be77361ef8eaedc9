/*
 * Converts a CachedRemoteConfig to and from the JSON string PrefsManagerImpl stores under
 * pref_remote_config, using appJson and the type's serializer. Text that doesn't match that
 * serializer makes decoding throw.
 */
package tech.torravel.walkfit.data.main.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.walkfit.domain_impl.remote_configs.models.CachedRemoteConfig
import tech.torravel.walkfit.serialization.appJson

class CachedRemoteConfigJsonMapper : DataStoreMapper<String, CachedRemoteConfig> {

    override fun fromStore(store: String): CachedRemoteConfig {
        return appJson.decodeFromString(
            CachedRemoteConfig.serializer(),
            store,
        )
    }

    override fun toStore(read: CachedRemoteConfig): String {
        return appJson.encodeToString(
            CachedRemoteConfig.serializer(),
            read,
        )
    }
}
