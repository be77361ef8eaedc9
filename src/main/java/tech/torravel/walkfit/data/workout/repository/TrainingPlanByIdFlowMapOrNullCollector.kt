/*
 * Sits between the upstream projection flow and the downstream collector. It converts each
 * projection into a plan with its workout data before forwarding it.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanWithWorkoutJoinsProjection
import tech.torravel.walkfit.data.workout.mapper.toTrainingPlan
import tech.torravel.walkfit.data.workout.mapper.toWorkoutData
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

// Maps a TrainingPlanWithWorkoutJoinsProjection to a TrainingPlanWithWorkoutsIds; null stays null.
internal class TrainingPlanByIdFlowMapOrNullCollector(
    private val downstream: FlowCollector<TrainingPlanWithWorkoutsIds?>,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
    private val imagesBaseUrl: String,
) : FlowCollector<TrainingPlanWithWorkoutJoinsProjection?> {
    override suspend fun emit(value: TrainingPlanWithWorkoutJoinsProjection?) {
        // The plan is converted with the image settings, and each workout join is mapped in order,
        // so a projection with three joins gives three workout entries. A null value skips all
        // mapping.
        val new = value?.let { item ->
            TrainingPlanWithWorkoutsIds(
                item.plan.toTrainingPlan(
                    imagesConfigUrlProvider,
                    imagesBaseUrl,
                ),
                item.workoutJoins.map { it.toWorkoutData() },
            )
        }
        // Null is forwarded too, so downstream sees when the plan disappears instead of keeping
        // the old value.
        downstream.emit(new)
    }
}
