/*
 * Request body naming the new selected source by its string key, sent as selected_source.
 */
package tech.torravel.walkfit.data.integrations.network.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateIntegrationsRequest(
    @SerialName("selected_source") val selectedSource: String
)
