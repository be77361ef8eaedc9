package tech.torravel.fitapps_billing.utils

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal fun List<Map<String, JsonElement>>.toJsonArray(): JsonArray = JsonArray(map { JsonObject(it) })
