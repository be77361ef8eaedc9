/*
 * Request body carrying the Fitbit authorization result code under the JSON key code.
 */
package tech.torravel.walkfit.data.integrations.network.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendFitbitResultCodeRequest(
    @SerialName("code") val code: String
)
