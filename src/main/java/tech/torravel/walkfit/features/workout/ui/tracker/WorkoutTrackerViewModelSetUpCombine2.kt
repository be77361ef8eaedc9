/*
 * Returns a new all-null array with one slot for each flow in flows.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.coroutines.flow.Flow

class WorkoutTrackerViewModelSetUpCombine2(
    private val flows: Array<Flow<*>>,
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
