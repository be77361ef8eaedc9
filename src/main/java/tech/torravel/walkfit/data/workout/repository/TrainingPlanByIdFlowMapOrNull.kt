/*
 * Connects a flow of nullable plan projections to a collector supplied by the caller, converting
 * each value on the way. It is not a Flow itself, so the repository runs it inside a flow builder.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanWithWorkoutJoinsProjection
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

/**
 * Collects [upstream] and emits each projection mapped to [TrainingPlanWithWorkoutsIds],
 * passing nulls through.
 */
internal class TrainingPlanByIdFlowMapOrNull(
    private val upstream: Flow<TrainingPlanWithWorkoutJoinsProjection?>,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
    private val imagesBaseUrl: String,
) {
    public suspend operator fun invoke(collector: FlowCollector<TrainingPlanWithWorkoutsIds?>) {
        // Collection starts only here and runs until upstream completes. Every call builds a fresh
        // mapping collector, so calls share no state.
        upstream.collect(
            TrainingPlanByIdFlowMapOrNullCollector(
                downstream = collector,
                imagesConfigUrlProvider = imagesConfigUrlProvider,
                imagesBaseUrl = imagesBaseUrl
            )
        )
    }
}
