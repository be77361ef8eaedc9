/*
 * Wraps the ApiError entries parsed from a JSON "errors" array.
 */
package tech.torravel.fitapps_watch.data.model.error

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(val errors: List<ApiError>)
