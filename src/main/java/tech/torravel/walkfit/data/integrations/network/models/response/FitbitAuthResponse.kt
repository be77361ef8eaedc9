/*
 * Holds the single url string decoded from a Fitbit authorization response.
 */
package tech.torravel.walkfit.data.integrations.network.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FitbitAuthResponse(
    val url: String,
)
