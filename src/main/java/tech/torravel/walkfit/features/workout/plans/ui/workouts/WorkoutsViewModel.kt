/*
 * Tracks which workouts tab is selected, starting on Workouts, and updates it through the
 * MviViewModel event loop. Swipes, tab clicks and direct screen requests all lead to the same
 * state change, so the last event handled decides the selected tab.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts

import androidx.compose.runtime.Stable

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.plans.ui.workouts.model.WorkoutTabType
import tech.torravel.walkfit.features.workout.plans.ui.workouts.model.WorkoutsEffect
import tech.torravel.walkfit.features.workout.plans.ui.workouts.model.WorkoutsEvent
import tech.torravel.walkfit.features.workout.plans.ui.workouts.model.WorkoutsState

@Stable
@HiltViewModel
class WorkoutsViewModel @Inject constructor(scheduler: CoroutineDispatcher) :
    MviViewModel<WorkoutsState, WorkoutsEvent, WorkoutsEffect>(
        initialState = WorkoutsState(
            selectedTabType = WorkoutTabType.Workouts
        ), scheduler
    ) {


    /**
     * Each branch builds a new WorkoutsState from the event's tab instead of copying the old one,
     * so any field later added to the state would be reset by these events.
     */
    override fun ModificationScope.handleEvent() {

        // Rebinding event to a local lets each branch smart-cast it and read its type.
        when (val event = event) {
            is WorkoutsEvent.PageSwipe -> changeState {
                WorkoutsState(event.type)
            }
            is WorkoutsEvent.TabClick -> changeState {
                WorkoutsState(event.type)
            }
            is WorkoutsEvent.SetScreen -> changeState {
                WorkoutsState(event.type)
            }
        }

    }
}
