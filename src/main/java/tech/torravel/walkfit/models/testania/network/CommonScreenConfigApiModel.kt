/*
 * Decodes shared screen config from JSON; the notification permission flag may be null.
 */
package tech.torravel.walkfit.models.testania.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommonScreenConfigApiModel(
    @SerialName("notification_permission_enabled") val isNotificationPermissionEnabled: Boolean?,
)
