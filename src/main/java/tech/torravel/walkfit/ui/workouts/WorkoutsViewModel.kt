package tech.torravel.walkfit.ui.workouts

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.ui.workouts.model.WorkoutsEffect
import tech.torravel.walkfit.ui.workouts.model.WorkoutsEvent
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType
import tech.torravel.walkfit.ui.workouts.model.WorkoutsState

/**
 * ViewModel for the Workouts screen.
 *
 * Responsible for managing the selected tab type (Workouts or Challenges) via a state reducer.
 *
 * The screen opens on the Workouts tab.
 *
 * Events:
 * - [WorkoutsEvent.TabClick], [WorkoutsEvent.PageSwipe] and [WorkoutsEvent.SetScreen]
 *   change the selected tab type.
 */
@Stable
@HiltViewModel
class WorkoutsViewModel @Inject constructor() : MviViewModel<WorkoutsState, WorkoutsEvent, WorkoutsEffect>(
    WorkoutsState(selectedTabType = WorkoutTabType.Workouts),
) {

    /**
     * Every event becomes a WorkoutsStateReducer passed to changeState. No event here emits a
     * WorkoutsEffect. Because only selectedTabType changes, a TabClick and a PageSwipe to the same
     * tab produce equal states.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            is WorkoutsEvent.TabClick -> changeState { WorkoutsStateReducer(event)(it) }

            is WorkoutsEvent.PageSwipe -> changeState { WorkoutsStateReducer(event)(it) }

            is WorkoutsEvent.SetScreen -> changeState { WorkoutsStateReducer(event)(it) }
        }

    }
}
