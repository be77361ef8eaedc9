/*
 * Holds four independent flags on wear integration state; @Immutable tells Compose that instances
 * never change.
 */
package tech.torravel.walkfit.models.integrations

import androidx.compose.runtime.Immutable

@Immutable
data class WearIntegrationStatus(
    val isConnected: Boolean,
    val hasApp: Boolean,
    val hasPermissions: Boolean,
    val canSendPassiveData: Boolean,
)
