/*
 * Holds the start screen's state as the ButtonState of its get-started and login buttons.
 */
package tech.torravel.walkfit.ui.start.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.components_compose.ButtonState

@Immutable
data class StartUiState(
    val getStartedButton: ButtonState,
    val loginButton: ButtonState,
) : MviState
