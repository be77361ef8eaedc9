/*
 * Inputs the wear integration screen's MVI handler receives: data updates, screen load, user
 * clicks, back presses, device readiness and setup.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.wear.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.integrations.WearIntegrationStatus

@Immutable
sealed interface WearIntegrationEvent : MviEvent {
    @Immutable
    data class DataUpdated(
        val wearIntegrationStatus: WearIntegrationStatus
    ) : WearIntegrationEvent

    @Immutable
    data object ScreenLoaded : WearIntegrationEvent

    /**
     * Carries the state shown when the click happened, so one button can act differently in each
     * state.
     */
    @Immutable
    data class ButtonClick(val state: WearIntegrationState) : WearIntegrationEvent

    @Immutable
    data object BackPressed : WearIntegrationEvent

    @Immutable
    data object DeviceReady : WearIntegrationEvent

    @Immutable
    data object SetUp : WearIntegrationEvent
}
