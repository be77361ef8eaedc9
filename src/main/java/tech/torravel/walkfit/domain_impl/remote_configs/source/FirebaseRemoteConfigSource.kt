/*
 * Reads remote config values from Firebase Remote Config. getFullConfig fetches and activates the
 * latest values under a mutex, logs a failed or throttled fetch without rethrowing, then reads one
 * string per RemoteConfigKey. getRawJson builds on that map and turns each string into a JSON
 * element. Because fetch errors are swallowed, callers always get whatever values are active at
 * that moment.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.source

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource
import tech.torravel.walkfit.models.remote_configs.enums.RemoteConfigKey
import tech.torravel.walkfit.serialization.appJson

class FirebaseRemoteConfigSource @Inject constructor() : RemoteConfigSource {

    /**
     * Lazy, so the Firebase instance is first obtained on use rather than at injection time.
     */
    private val firebaseRemoteConfig by lazy {
        Firebase.remoteConfig
    }
    /**
     * Serializes callers so two fetchAndActivate calls never overlap; a second caller waits, then
     * runs its own fetch.
     */
    private val fetchMutex = Mutex()

    /**
     * Each value is parsed as JSON, for example "5" becomes a number and "true" a boolean, while
     * non-JSON text falls back to a string primitive.
     */
    override suspend fun getRawJson(): JsonObject =
        JsonObject(
            getFullConfig()
                .mapValues { (_, v) ->
                    // Values that are not valid JSON are kept as plain strings
                    val element: JsonElement = runCatching { appJson.decodeFromString<JsonElement>(v) }
                        .getOrNull() ?: JsonPrimitive(v)
                    element
                }
        )

    override suspend fun getFullConfig(): Map<String, String> {
        return fetchMutex.withLock {
            try {
                firebaseRemoteConfig.fetchAndActivate().await()
            } catch (throwable: Throwable) {
                // Rethrows if the coroutine was cancelled, so cancellation is not logged and
                // swallowed as a fetch failure.
                currentCoroutineContext().ensureActive()
                GlobalExceptionLogger.log(
                    FetchRemoteConfigsFailedException(
                        text = "Failed to fetch remote configs",
                        throwable = throwable
                    )
                )
            }
            // Checked after the try, so throttling is reported whether or not the fetch threw.
            if (firebaseRemoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED) {
                GlobalExceptionLogger.log(FetchRemoteConfigsThrottledException("Remote config fetch throttled"))
            }
            // The map has exactly one entry per RemoteConfigKey; keys not listed in the enum are
            // never returned.
            buildMap {
                RemoteConfigKey.entries.forEach { remoteConfigKey ->
                    put(remoteConfigKey.key, firebaseRemoteConfig.getString(remoteConfigKey.key))
                }
            }
        }
    }
}
