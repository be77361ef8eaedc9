/*
 * Persists the cached remote config in a DataStore file named remote_config_prefs under the key
 * cached_remote_config. remoteConfigStore ties that key to CachedRemoteConfigMapper, which turns
 * the config into JSON and back with a Json that knows the LocalDateTime format. Hilt holds one
 * instance and hands it out as RemoteConfigPrefsManager.
 */
package tech.torravel.walkfit.remote_config.prefs

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.BoundTo
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import tech.torravel.fitapps_core_android.data_store.BaseDataStoreManager
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.fitapps_core_android.data_store.dataStoreValue
import tech.torravel.walkfit.remote_config.models.CachedRemoteConfig
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.serialization.serializer.ApiFormatLocalDateTimeSerializer

/**
 * Keeps the cached remote config as one JSON string in its own store file, apart from the
 * domain_impl cache ("pref_remote_config" of prefs_walkfit), whose JSON has another shape.
 */
@Singleton
@BoundTo(supertype = RemoteConfigPrefsManager::class)
internal class RemoteConfigPrefsManagerImpl @Inject constructor(
    @ApplicationContext context: Context,
) : BaseDataStoreManager(context), RemoteConfigPrefsManager {

    /**
     * A getter, not a stored field, so the name is available even if it is read while the base
     * constructor runs.
     */
    override val prefsName: String get() = "remote_config_prefs"

    override val remoteConfigStore: DataStoreValue<CachedRemoteConfig> =
        dataStore.dataStoreValue(cachedRemoteConfigKey, CachedRemoteConfigMapper)

    /**
     * CachedRemoteConfig.createdOn is @Contextual: this Json supplies its LocalDateTime serializer
     * ("yyyy-MM-dd HH:mm:ss").
     */
    private object CachedRemoteConfigMapper : DataStoreMapper<String, CachedRemoteConfig> {
        // Json(appJson) copies appJson's settings and adds the module, leaving appJson unchanged.
        private val json = Json(appJson) {
            serializersModule = SerializersModule {
                // Without this entry, encoding or decoding the @Contextual createdOn fails with a
                // SerializationException.
                contextual(LocalDateTime::class, ApiFormatLocalDateTimeSerializer)
            }
        }

        // A string that is not valid JSON for CachedRemoteConfig makes decodeFromString throw;
        // nothing here catches it.
        override fun fromStore(store: String): CachedRemoteConfig =
            json.decodeFromString(CachedRemoteConfig.serializer(), store)

        override fun toStore(read: CachedRemoteConfig): String =
            json.encodeToString(CachedRemoteConfig.serializer(), read)
    }

    private companion object {
        val cachedRemoteConfigKey = stringPreferencesKey("cached_remote_config")
    }
}
