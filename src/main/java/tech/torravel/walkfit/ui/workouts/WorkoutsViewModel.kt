package tech.torravel.walkfit.ui.workouts

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_arch.mvi.UiState
import tech.torravel.walkfit.ui.workouts.model.WorkoutsEffect
import tech.torravel.walkfit.ui.workouts.model.WorkoutsEvent
import tech.torravel.walkfit.ui.workouts.model.WorkoutsState

/**
 * ViewModel for the Workouts screen.
 *
 * Responsible for managing the selected tab type (Workouts or Challenges) via a state reducer.
 *
 * @param state Screen state passed to [MviViewModel].
 * @param dispatcher Coroutine dispatcher passed to [MviViewModel].
 * @param flags Flags passed to [MviViewModel].
 *
 * Events:
 * - [WorkoutsEvent.TabClick], [WorkoutsEvent.PageSwipe] and [WorkoutsEvent.SetScreen]
 *   change the selected tab type.
 */
@Stable
@HiltViewModel
class WorkoutsViewModel @Inject constructor(
    state: UiState,
    dispatcher: CoroutineDispatcher,
    flags: Int,
) : MviViewModel<WorkoutsState, WorkoutsEvent, WorkoutsEffect>(
    state,
    dispatcher,
) {

    /**
     * Every event becomes a WorkoutsStateReducer passed to changeState. No event here emits a
     * WorkoutsEffect. Because only selectedTabType changes, a TabClick and a PageSwipe to the same
     * tab produce equal states.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            is WorkoutsEvent.TabClick -> changeState(
                WorkoutsStateReducer(event)
            )

            is WorkoutsEvent.PageSwipe -> changeState(
                WorkoutsStateReducer(event)
            )

            is WorkoutsEvent.SetScreen -> changeState(
                WorkoutsStateReducer(event)
            )
        }

    }
}
