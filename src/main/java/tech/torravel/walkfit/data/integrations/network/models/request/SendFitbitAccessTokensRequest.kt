/*
 * Request body carrying a Fitbit access token and refresh token under snake_case JSON keys.
 */
package tech.torravel.walkfit.data.integrations.network.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendFitbitAccessTokensRequest(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String
)
