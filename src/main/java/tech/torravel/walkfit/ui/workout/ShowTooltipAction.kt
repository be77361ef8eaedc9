/*
 * Marks the workout tooltip as already shown through the tracker view model.
 */
package tech.torravel.walkfit.ui.workout

private class ShowTooltipAction(
    private val fragment: WorkoutTrackerFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.setWorkoutTooltipWasShown()
    }
}
