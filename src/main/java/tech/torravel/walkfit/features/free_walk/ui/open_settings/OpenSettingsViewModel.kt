/*
 * Maps each button event from the open-settings alert to a one-shot effect and never changes
 * state. MviViewModel gets the constant OpenSettingsState and the injected dispatcher.
 */
package tech.torravel.walkfit.features.free_walk.ui.open_settings

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.free_walk.ui.open_settings.model.OpenSettingsEffect
import tech.torravel.walkfit.features.free_walk.ui.open_settings.model.OpenSettingsEvent
import tech.torravel.walkfit.features.free_walk.ui.open_settings.model.OpenSettingsState

@Stable
@HiltViewModel
class OpenSettingsViewModel @Inject constructor(
    uiDispatcher: CoroutineDispatcher,
) : MviViewModel<OpenSettingsState, OpenSettingsEvent, OpenSettingsEffect>(OpenSettingsState, uiDispatcher) {

    override fun ModificationScope.handleEvent() { val scope = this
        when (scope.event) {
            OpenSettingsEvent.CancelClick -> {
                scope.sendEffect(OpenSettingsEffect.CloseBottomSheet)
            }

            // Only the effect is emitted here. The screen's collector opens the settings using its
            // own Context, so the view model holds no Android Context.
            OpenSettingsEvent.OpenSettingsClick -> {
                scope.sendEffect(OpenSettingsEffect.OpenSettings)
            }
        }
    }
}
