package tech.torravel.walkfit.ui.start

import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.ui.start.model.StartUiState

class StartButtonStateMapper(
    private val inProgress: Boolean,
    private val forLogin: Boolean,
) : (StartUiState) -> StartUiState {

    // While in progress, the clicked button shows progress and the other one is disabled
    override fun invoke(state: StartUiState): StartUiState = when {
        // The incoming state is ignored; the result depends only on the two flags.
        !inProgress -> {
            StartUiState(ButtonState.Enabled, ButtonState.Enabled)
        }
        // forLogin matters only while in progress: login shows progress and get-started is
        // disabled.
        forLogin -> {
            StartUiState(ButtonState.Disabled, ButtonState.Progress)
        }
        else -> {
            StartUiState(ButtonState.Progress, ButtonState.Disabled)
        }
    }
}
