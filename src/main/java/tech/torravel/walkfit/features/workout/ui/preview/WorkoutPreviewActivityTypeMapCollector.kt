/*
 * Forwards the activity type of each workout it receives to the wrapped downstream collector,
 * acting as the per-item mapping step behind the activity-type flow.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.workout.Workout

class WorkoutPreviewActivityTypeMapCollector(
    private val collector: FlowCollector<WorkoutActivityType>
) : FlowCollector<Workout> {
    override suspend fun emit(value: Workout) {
        val workout = value
        // Suspends until downstream accepts the value, so the upstream waits on it.
        collector.emit(workout.activityType)
    }
}
