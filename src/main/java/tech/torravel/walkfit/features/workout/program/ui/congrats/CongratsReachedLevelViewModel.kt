/*
 * Handles the congrats screen's events as an MVI view model whose state is a single stateless
 * object. A click on the open-program action emits a one-shot effect. The screen-loaded event
 * writes false into the stored flag returned by the show-congrats interactor.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.domain.workout.interactors.training_plan.IsNeedToShowCongratsReachedLevelInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsNeedToShowCongratsReachedLevelInteractorImpl
import tech.torravel.walkfit.features.workout.program.ui.congrats.models.CongratsReachedLevelEffect
import tech.torravel.walkfit.features.workout.program.ui.congrats.models.CongratsReachedLevelEvent
import tech.torravel.walkfit.features.workout.program.ui.congrats.models.CongratsReachedLevelState

@Stable
@HiltViewModel
internal class CongratsReachedLevelViewModel @Inject constructor(
    isNeedToShowCongratsReachedLevelInteractor: IsNeedToShowCongratsReachedLevelInteractorImpl,
) : MviViewModel<CongratsReachedLevelState, CongratsReachedLevelEvent, CongratsReachedLevelEffect>(
    initialState = CongratsReachedLevelState,
) {
    /**
     * The implementation is injected but held through its interface type, so the rest of the class
     * depends only on the interface.
     */
    private val isNeedToShowCongratsReachedLevelInteractor: IsNeedToShowCongratsReachedLevelInteractor =
        isNeedToShowCongratsReachedLevelInteractor

    override fun ModificationScope.handleEvent() { val modifier = this
        when (modifier.event) {
            CongratsReachedLevelEvent.OpenWorkoutProgramClick -> {
                modifier.sendEffect(CongratsReachedLevelEffect.OpenWorkoutProgram)
            }

            CongratsReachedLevelEvent.ScreenLoaded -> {
                // The write runs inside gaAction rather than as a state change; setValue(false)
                // stores false in the data store value the interactor returns.
                modifier.gaAction {
                    isNeedToShowCongratsReachedLevelInteractor()
                        .setValue(false)
                }
            }
        }
    }
}
