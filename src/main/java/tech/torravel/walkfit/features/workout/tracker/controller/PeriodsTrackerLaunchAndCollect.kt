/*
 * Feeds a flow of pause/resume flags into a PeriodsTrackerCollector for the controller, and stops
 * after the first value when takeFirst is set.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

class PeriodsTrackerLaunchAndCollect(
    private val flow: Flow<Boolean>,
    private val takeFirst: Boolean,
    private val controller: WorkoutController
) {

    suspend fun run() {
        val sourceFlow = if (takeFirst) flow.take(1) else flow
        sourceFlow.collect(PeriodsTrackerCollector(controller))
    }
}
