/*
 * Strict settings: unknown keys fail decoding, and defaults and nulls are always written.
 */
package tech.torravel.fitapps_watch.utils

import kotlinx.serialization.json.Json

val json = Json {
    ignoreUnknownKeys = false
    encodeDefaults = true
    explicitNulls = true
    coerceInputValues = false
    isLenient = false
}
