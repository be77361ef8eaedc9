/*
 * Bundles several fragment callbacks behind one () -> Any chosen by caseId: cases 0 and 1 run a
 * side effect and return Unit, case 2 returns the workout_id argument as a Long, and cases 3 and
 * up build new listener objects.
 */
package tech.torravel.walkfit.ui.workout_tracker

import tech.torravel.walkfit.ui.workout_tracker.WorkoutTrackerNavListener

internal class WorkoutTrackerSupplier(
    private val fragment: WorkoutTrackerFragment,
    private val caseId: Int,
) : () -> Any {
    override fun invoke(): Any {
        val fragment = fragment
        when (caseId) {
            0 -> {
                fragment.viewModel.setWorkoutTooltipWasShown()
                return Unit
            }

            1 -> {
                fragment.analyticsTracker.trackEventWithParams("tracker__progressbar__click")
                return Unit
            }
            2 -> return fragment.requireArguments().getLong("workout_id")
            3 -> return WorkoutTrackerFragmentPageChangeCallback(fragment)
            else -> return WorkoutTrackerNavListener(fragment)
        }
    }
}
