package tech.torravel.walkfit.features.settings.integrations.ui.list

import tech.torravel.walkfit.features.settings.integrations.ui.wear.WearIntegrationViewModel
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationEvent
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationState

/**
 * Maps the watch's integration status to the Wear screen state: the first unmet requirement
 * decides what the screen asks for. With all met the state stays (the view model leaves on
 * DeviceReady).
 */
internal class StateReducer(
    private val viewModel: WearIntegrationViewModel,
    private val event: WearIntegrationEvent.DataUpdated,
) : (WearIntegrationState, WearIntegrationState) -> WearIntegrationState {

    override fun invoke(
        receiver: WearIntegrationState,
        currentState: WearIntegrationState,
    ): WearIntegrationState {
        val status = event.wearIntegrationStatus
        return when {
            !status.isConnected -> WearIntegrationState.NoDevice
            !status.hasApp -> WearIntegrationState.NoApp
            !status.canSendPassiveData -> WearIntegrationState.NeedUpdate
            !status.hasPermissions -> WearIntegrationState.NoPermissions
            else -> currentState
        }
    }
}
