/*
 * Holds the wire form of one integration, a raw source key plus its connection status.
 */
package tech.torravel.walkfit.data.integrations.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntegrationApiModel(
    @SerialName("source") val source: String,
    @SerialName("connected") val connected: Boolean
)
