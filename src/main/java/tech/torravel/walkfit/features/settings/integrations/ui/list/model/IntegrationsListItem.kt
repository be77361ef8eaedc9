/*
 * One row of the integrations list: an integration paired with whether it is connected.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list.model

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.features.settings.integrations.model.Integration

@Immutable
data class IntegrationsListItem(
    val isConnected: Boolean,
    val integration: Integration
)
