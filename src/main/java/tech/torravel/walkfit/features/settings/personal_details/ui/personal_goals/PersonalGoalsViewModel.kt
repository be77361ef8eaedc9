/*
 * Holds the goal selection for the goals screen and turns it into a result on exit. The initial
 * state maps every goal in Goal.goalSelection to whether it appears in the selectedGoals list
 * passed at creation. A GoalClick event flips one entry. NavigateBack emits an effect carrying the
 * set of goals marked true, which the screen passes back as its navigation result.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals

import androidx.compose.runtime.Stable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsState
import tech.torravel.walkfit.models.user.enums.Goal

@Stable
@HiltViewModel(assistedFactory = PersonalGoalsViewModel.AssistedFactory::class)
class PersonalGoalsViewModel @AssistedInject constructor(
    @Assisted selectedGoals: ArrayList<Goal>,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<PersonalGoalsState, PersonalGoalsEvent, PersonalGoalsEffect>(
    initialState = PersonalGoalsState(
        goals = Goal.goalSelection.associateWith {
            /**
             * A goal in selectedGoals that is absent from goalSelection gets no key, so it is
             * dropped from the state.
             */
            it in selectedGoals
        }.toPersistentMap()
    ),
    dispatcher = dispatcher
) {
    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            is PersonalGoalsEvent.GoalClick -> {
                // Toggles the flag, so true becomes false and false becomes true. A goal missing
                // from the map is inserted as false rather than true.
                changeState {
                    // put returns a new persistent map, which goes into copy.
                    copy(
                        goals = goals.put(
                            key = event.goal,
                            value = goals[event.goal]?.not() ?: false,
                        )
                    )
                }
            }

            PersonalGoalsEvent.NavigateBack -> {
                // The result is computed from the state at the moment back is pressed. For
                // example, {LOSE_WEIGHT=true, GET_TONED=false} yields {LOSE_WEIGHT}.
                sendEffect(
                    PersonalGoalsEffect.NavigateUpWithResult(
                        selectedGoals = currentState.goals.filter { it.value }.keys.toSet()
                    )
                )
            }
        }
    }

    // The annotation is written fully qualified because the nested interface has the same simple
    // name.
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        /**
         * The list given here becomes the set of goals that start checked.
         */
        fun create(selectedGoals: ArrayList<Goal>): PersonalGoalsViewModel
    }

    companion object
}
