package tech.torravel.walkfit.serialization.utils

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import tech.torravel.walkfit.serialization.appJson

/**
 * Keys become strings through toString(), so a null key becomes "null". When two keys give the
 * same string, the later entry wins.
 */
fun Map<*, *>.toJsonObject(): JsonObject {
    return JsonObject(
        mapKeys { it.key.toString() }
            .mapValues { it.value.toJsonElement() },
    )
}

@Suppress("ReplaceGetOrSet", "UNCHECKED_CAST")
fun Any?.toJsonElement(): JsonElement {
    return when {
        this == null -> JsonNull
        // This covers every Number subtype, such as Int, Long and Double.
        this is Number -> JsonPrimitive(this)
        this is Boolean -> JsonPrimitive(this)
        this is String -> JsonPrimitive(this)
        this is Array<*> -> JsonArray(map { it.toJsonElement() })
        // Lists and Sets become arrays; other collections fall through to the serializer branch below.
        this is List<*> -> JsonArray(map { it.toJsonElement() })
        this is Set<*> -> JsonArray(map { it.toJsonElement() })
        this is Map<*, *> -> toJsonObject()
        // JsonObject is a Map and JsonArray is a List, so both are rebuilt by the branches above.
        // Only JsonPrimitive and JsonNull are returned unchanged here.
        this is JsonElement -> this
        else -> {
            // Looks up the serializer for the runtime class, or a contextual one registered in the module; throws if none is found
            val serializer = appJson.serializersModule.serializer(this::class.java)
            appJson.encodeToJsonElement(serializer, this)
        }
    }
}
