/*
 * Serializable settings model with one Boolean flag sent as "is_gradient_enabled"; JSON lacking
 * that field throws when decoded.
 */
package tech.torravel.walkfit.shared.data.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncRemoteConfig(
    // Always written and must be present when reading, despite the default
    @Required @SerialName("is_gradient_enabled") val isGradientEnabled: Boolean = true
)
