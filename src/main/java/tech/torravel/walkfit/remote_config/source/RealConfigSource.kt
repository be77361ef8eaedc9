/*
 * Serves Firebase Remote Config values as JSON from an in-memory snapshot that is rebuilt at most
 * once per cache window. getRawJson and getRemoteConfigValue both read through getFullJsonConfig,
 * which returns the snapshot while it is fresh and otherwise fetches under a mutex, so concurrent
 * stale callers share one fetch. Only keys listed in RemoteConfigKey are kept, and each value is
 * parsed as JSON or else kept as a plain string.
 */
package tech.torravel.walkfit.remote_config.source

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource
import tech.torravel.walkfit.core.extensions.isTablet
import tech.torravel.walkfit.remote_config.models.enums.RemoteConfigKey
import tech.torravel.walkfit.serialization.appJson
import java.util.TreeMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import javax.inject.Inject

class RealConfigSource @Inject constructor(@ApplicationContext context: Context) : RemoteConfigSource {
    /**
     * One window drives both the Firebase minimum fetch interval and the local freshness check,
     * e.g. 4 hours gives 14,400 seconds.
     */
    private val cacheDuration: Duration = if (context.isTablet) 10.seconds else 4.hours

    /**
     * Lazy, so Firebase is configured on the first fetch rather than at construction.
     */
    private val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = cacheDuration.inWholeSeconds
            })
        }
    }

    private val mutex = Mutex()
    /**
     * Volatile because the unlocked fast path reads these fields while another thread may be
     * writing them inside the lock.
     */
    @Volatile
    private var cachedConfig: Map<String, JsonElement> = emptyMap()
    /**
     * Null until the first fetch attempt, which makes the first call always fetch.
     */
    @Volatile
    private var lastFetchTime: Long? = null

    override suspend fun getRawJson(): JsonObject {
        return JsonObject(content = getFullJsonConfig())
    }

    suspend fun getRemoteConfigValue(key: String): JsonElement? {
        return getFullJsonConfig()[key]
    }

    suspend fun getFullJsonConfig(): Map<String, JsonElement> {
        // Fast path without locking while the cache is still fresh; re-checked under the lock
        if (lastFetchTime?.let { System.currentTimeMillis() - it <= cacheDuration.inWholeMilliseconds } == true) {
            return cachedConfig
        }

        // A caller that waited on the lock re-checks freshness and reuses the snapshot the
        // previous holder just built.
        return mutex.withLock {
            if (lastFetchTime?.let { System.currentTimeMillis() - it <= cacheDuration.inWholeMilliseconds } == true) {
                return@withLock cachedConfig
            }

            // A failed fetch is logged, not thrown, and the snapshot is still rebuilt from
            // whatever values are active.
            runCatching {
                firebaseRemoteConfig.fetchAndActivate().await()
            }.onFailure(GlobalExceptionLogger::log)

            // TreeMap keeps keys sorted. A value such as {"a":1} becomes a JSON object, while text
            // that fails to parse is wrapped as a string primitive.
            cachedConfig = TreeMap(firebaseRemoteConfig.all)
                .filterKeys { it in RemoteConfigKey.entries.map(RemoteConfigKey::key) }
                .mapValues { (_, value) ->
                    runCatching { appJson.decodeFromString(JsonElement.serializer(), value.asString()) }
                        .getOrNull() ?: JsonPrimitive(value.asString())
                }

            // Set even after a failed fetch, so no new fetch is tried until the window passes.
            lastFetchTime = System.currentTimeMillis()
            cachedConfig
        }
    }
}
