/*
 * Emits the calories field of every summary downstream unchanged, with no filtering of duplicates,
 * so each upstream summary produces one value.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.history.activities.workout.WorkoutDetailsSummary

class CaloriesCollector(
    private val downstream: FlowCollector<Double>
) : FlowCollector<WorkoutDetailsSummary> {

    override suspend fun emit(value: WorkoutDetailsSummary) {
        downstream.emit(value.calories)
    }
}
