/*
 * A shared Json instance that skips unknown keys and coerces unusable input values to defaults.
 */
package tech.torravel.walkfit.serialization

import kotlinx.serialization.json.Json

val appJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
}
