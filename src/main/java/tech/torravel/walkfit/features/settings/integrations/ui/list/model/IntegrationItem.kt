/*
 * Pairs one integration with a flag telling whether its row is loading.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list.model

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.models.integrations.Integration

@Immutable
data class IntegrationItem(val integration: Integration, val isLoading: Boolean) {
}
