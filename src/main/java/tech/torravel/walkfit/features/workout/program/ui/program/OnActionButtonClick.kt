/*
 * Turns the screen's event callback into a no-argument click handler that always sends
 * ActionButtonClick.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEvent

internal class OnActionButtonClick(
    private val onEvent: (WorkoutProgramEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEvent(WorkoutProgramEvent.ActionButtonClick)
    }
}
