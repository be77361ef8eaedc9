/*
 * Exposes a config as one JSON object, and by default also as a flat map of top-level keys.
 */
package tech.torravel.fitapps_debugmenu.remote_config.source

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

interface RemoteConfigSource {
    suspend fun getRawJson(): JsonObject

    suspend fun getFullConfig(): Map<String, String> =
        getRawJson().mapValues {
            // Primitives yield their unquoted content. Objects and arrays yield JSON text, so "x"
            // becomes x while {"a":1} stays {"a":1}.
            when (val value = it.value) {
                is JsonPrimitive -> value.content
                is JsonObject -> value.toString()
                else -> value.toString()
            }
        }
}
