/*
 * Decodes an integrations response: a selected source name and IntegrationApiModel list.
 */
package tech.torravel.walkfit.data.integrations.network.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.data.integrations.network.models.IntegrationApiModel

@Serializable
data class IntegrationsResponse(
    @SerialName("selected_source")
    val selectedSource: String,
    val integrations: List<IntegrationApiModel>
)
