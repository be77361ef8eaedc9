/*
 * Models the two bottom sheets the integrations list can show: a confirmation holding one
 * integration, or an open-settings prompt for one health source.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list.model

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.models.integrations.Integration

@Immutable
sealed interface IntegrationsBottomSheetState {

    @Immutable
    data class Confirmation(val integration: Integration) : IntegrationsBottomSheetState

    @Immutable
    data class OpenSettings(val source: HealthSource) : IntegrationsBottomSheetState
}
