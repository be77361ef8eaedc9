/*
 * Persists debug edits to the remote config. updateJson reads the current JSON from the injected
 * source, applies the caller's transform, and saves the encoded result into the debug prefs.
 * putValueByDeepKey gives callers a way to build that transform.
 */
package tech.torravel.fitapps_debugmenu.remote_config

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource

internal class DebugRemoteConfigController @Inject constructor(
    private val debugPrefsManager: DebugPrefsManager,
    private val remoteConfigSource: RemoteConfigSource,
) {
    private val mutex = Mutex()

    /**
     * The lock covers both the read and the write, so two overlapping updates cannot start from
     * the same snapshot, where the later write would drop the earlier change.
     */
    suspend fun updateJson(transform: (JsonObject) -> JsonObject) = mutex.withLock {
        val json = transform(remoteConfigSource.getRawJson())
        debugPrefsManager.debugConfigJson = Json.encodeToString(JsonObject.serializer(), json)
    }

    companion object {
        // Sets a string value at the nested path given by keys, creating intermediate objects as needed
        fun putValueByDeepKey(
            root: JsonObject,
            keys: List<String>,
            value: String
        ): JsonObject {
            // keys must not be empty, because first() throws on an empty list.
            val key = keys.first()
            val list = root.toMutableMap()

            if (keys.size > 1) {
                // Each level is copied, never mutated. For example, keys ["a","b"] with value "1"
                // on {} gives {"a":{"b":"1"}}, and a non-object already at "a" is replaced.
                list[key] = putValueByDeepKey(list[key] as? JsonObject ?: JsonObject(emptyMap()), keys.drop(1), value)
            } else {
                list[key] = JsonPrimitive(value)
            }
            return JsonObject(list)
        }
    }
}
