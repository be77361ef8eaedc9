/*
 * Converts each upstream list into plans with their workout data and emits the result downstream
 * once per list received.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanWithWorkoutJoinsProjection
import tech.torravel.walkfit.data.workout.mapper.toTrainingPlan
import tech.torravel.walkfit.data.workout.mapper.toWorkoutData
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

// Maps List<TrainingPlanWithWorkoutJoinsProjection> to List<TrainingPlanWithWorkoutsIds>.
internal class TrainingPlansFlowMapCollector (
    private val downstream: FlowCollector<List<TrainingPlanWithWorkoutsIds>>,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
    private val imagesBaseUrl: String,
) : FlowCollector<List<TrainingPlanWithWorkoutJoinsProjection>> {
    override suspend fun emit(value: List<TrainingPlanWithWorkoutJoinsProjection>) {
        // Order and count carry over: projections holding four and one workout joins become two
        // plans with four and one workout entries.
        val new = value.map { item ->
            TrainingPlanWithWorkoutsIds(
                item.plan.toTrainingPlan(
                    imagesConfigUrlProvider,
                    imagesBaseUrl,
                ),
                item.workoutJoins.map { it.toWorkoutData() },
            )
        }
        // An empty list from upstream is still emitted downstream as an empty list.
        downstream.emit(new)
    }
}
