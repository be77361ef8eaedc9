/*
 * Turns a single workouts event into a state transform. A reducer is built for each event and then
 * applied to the current state, which returns a modified copy.
 */
package tech.torravel.walkfit.ui.workouts

import tech.torravel.walkfit.ui.workouts.model.WorkoutsEvent
import tech.torravel.walkfit.ui.workouts.model.WorkoutsState

class WorkoutsStateReducer(
    private val event: WorkoutsEvent,
) : (WorkoutsState) -> WorkoutsState {

    override fun invoke(state: WorkoutsState): WorkoutsState {
        // All three event kinds do the same thing: the selected tab becomes the event's type. For
        // example, TabClick(Challenges) yields selectedTabType = Challenges.
        return when (event) {
            is WorkoutsEvent.TabClick -> state.copy(selectedTabType = event.type)
            is WorkoutsEvent.PageSwipe -> state.copy(selectedTabType = event.type)
            is WorkoutsEvent.SetScreen -> state.copy(selectedTabType = event.type)

        }
    }
}
