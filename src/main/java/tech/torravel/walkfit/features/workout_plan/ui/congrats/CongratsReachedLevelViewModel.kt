/*
 * Handles the congratulations screen's two events with no state of its own. ScreenLoaded clears
 * the stored show-congrats flag in a coroutine, and OpenWorkoutProgramClick emits the one-shot
 * OpenWorkoutProgram effect that the screen turns into back navigation.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.update
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsNeedToShowCongratsReachedLevelInteractorImpl
import tech.torravel.walkfit.features.workout_plan.ui.congrats.models.CongratsReachedLevelEffect
import tech.torravel.walkfit.features.workout_plan.ui.congrats.models.CongratsReachedLevelEvent
import tech.torravel.walkfit.features.workout_plan.ui.congrats.models.CongratsReachedLevelState

@Stable
@HiltViewModel
class CongratsReachedLevelViewModel @Inject constructor(
    private val isNeedToShowCongratsReachedLevelInteractor: IsNeedToShowCongratsReachedLevelInteractorImpl
) : MviViewModel<CongratsReachedLevelState, CongratsReachedLevelEvent, CongratsReachedLevelEffect>(
    initialState = CongratsReachedLevelState
) {
    override fun ModificationScope.handleEvent() {
        when (event) {
            // The flag is reached through the interactor's prefsManager and written inside launch,
            // so the write runs in a coroutine rather than inline in event handling.
            CongratsReachedLevelEvent.ScreenLoaded -> launch {
                // The congrats screen is shown only once
                isNeedToShowCongratsReachedLevelInteractor.prefsManager.isNeedToShowCongratsReachedLevel
                    .update(false)
            }
            // No state changes here. The effect goes to the screen's collector, which calls
            // navigateBack.
            CongratsReachedLevelEvent.OpenWorkoutProgramClick -> sendEffect(
                CongratsReachedLevelEffect.OpenWorkoutProgram
            )
        }
    }
}
