/*
 * Lists the one-off effects the integrations list screen can emit through the MVI effect type:
 * going back, success and error messages, the separate integration screens, permission and
 * settings requests for a health source, pedometer service binding and closing the bottom sheet.
 * Being sealed, a when over it must cover every case.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.models.integrations.Integration

@Immutable
sealed interface IntegrationsListEffect : MviEffect {

    @Immutable
    data object NavigateUp : IntegrationsListEffect

    @Immutable
    data object ShowSuccess : IntegrationsListEffect

    @Immutable
    data class ShowError(val error: AppError) : IntegrationsListEffect

    @Immutable
    data object OpenWearIntegrationScreen : IntegrationsListEffect

    @Immutable
    data object OpenGoogleFitIntegrationScreen : IntegrationsListEffect

    @Immutable
    data object OpenFitbitIntegrationScreen : IntegrationsListEffect

    @Immutable
    data class OpenPermissionsRequiredScreen(val source: HealthSource) : IntegrationsListEffect

    @Immutable
    data class OpenConfirmationScreen(val integration: Integration) : IntegrationsListEffect

    @Immutable
    data object BindPedometerService : IntegrationsListEffect

    @Immutable
    data class RequestPedometerPermission(val source: HealthSource) : IntegrationsListEffect

    /**
     * Shares its name with IntegrationsBottomSheetState.OpenSettings, but it is a separate type;
     * both carry only a HealthSource.
     */
    @Immutable
    data class OpenSettings(val source: HealthSource) : IntegrationsListEffect

    @Immutable
    data object CloseBottomSheet : IntegrationsListEffect
}
