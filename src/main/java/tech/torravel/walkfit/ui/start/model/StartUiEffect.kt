/*
 * Lists the one-off effects the start screen can emit as an MviEffect. These open onboarding with
 * a TestaniaFlow, the login screen, the main screen or a URL, or show a bottom sheet of a given
 * type.
 */
package tech.torravel.walkfit.ui.start.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.ui.start.StartBottomSheetType

@Immutable
sealed interface StartUiEffect : MviEffect {

    @Immutable
    data class OpenOnboardingScreen(
        val flow: TestaniaFlow,
    ) : StartUiEffect

    @Immutable
    object OpenLoginScreen : StartUiEffect

    @Immutable
    data class OpenUrl(
        val url: String,
    ) : StartUiEffect

    @Immutable
    data class OpenMainScreen(
        val showWelcome: Boolean?,
    ) : StartUiEffect

    @Immutable
    data class OpenBottomSheet(
        val type: StartBottomSheetType,
    ) : StartUiEffect
}
