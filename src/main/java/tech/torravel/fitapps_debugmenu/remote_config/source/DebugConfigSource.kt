/*
 * Serves the remote config from a JSON string in debug prefs. On the first read it seeds that
 * string from the provider, so later debug edits start from a copy of that config.
 */
package tech.torravel.fitapps_debugmenu.remote_config.source

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager

class DebugConfigSource(
    private val debugPrefManager: DebugPrefsManager,
    private val initialConfigProvider: suspend () -> JsonObject
) : RemoteConfigSource {

    private val mutex = Mutex()

    override suspend fun getRawJson(): JsonObject = mutex.withLock {
        val json = debugPrefManager.debugConfigJson

        if (json != null) {
            // Decoding throws if the stored string is not valid JSON or is not an object.
            return Json.decodeFromString(JsonElement.serializer(), json).jsonObject

        } else {
            // The provider result is saved before it is returned, so later reads decode the stored
            // copy and never call the provider again.
            val initialConfig = initialConfigProvider()
            debugPrefManager.debugConfigJson =
                Json.encodeToString(JsonObject.serializer(), initialConfig)
            return initialConfig
        }
    }
}
