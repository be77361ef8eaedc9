/*
 * Pairs an error type string with a message; property names are used directly as JSON keys.
 */
package tech.torravel.fitapps_watch.data.model.error

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(val errorType: String, val message: String)
