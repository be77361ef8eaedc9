/*
 * Gives the pager's page count as the size of main's items, read fresh on each call. Main must be
 * a Pager.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

internal class PagerPagesCountLambda(private val main: WorkoutTrackerState.Data.Main) : Function0<Int> {
    override fun invoke(): Int =
        (main as WorkoutTrackerState.Data.Main.Pager).items.size
}
