/*
 * Returns the text of the runtime class of the item at index. Main must be a Pager and index in
 * range, otherwise the cast or lookup throws.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

internal class PagerItemTitleLambda(private val main: WorkoutTrackerState.Data.Main) : Function1<Int, String> {
    override fun invoke(index: Int): String =
        (main as WorkoutTrackerState.Data.Main.Pager).items[index]::class.toString()
}
