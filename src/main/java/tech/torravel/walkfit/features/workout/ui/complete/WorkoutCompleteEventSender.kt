package tech.torravel.walkfit.features.workout.ui.complete

import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteEvent

// Action 0 sends the screen load event, any other action the back navigation event
class WorkoutCompleteEventSender(
    private val viewModel: WorkoutCompleteViewModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Each call forwards one event and keeps no state, so repeated calls send repeated events.
        when (action) {
            0 -> viewModel.onEvent(WorkoutCompleteEvent.ScreenLoad)
            else -> viewModel.onEvent(WorkoutCompleteEvent.NavigateBackClick)
        }
    }
}
