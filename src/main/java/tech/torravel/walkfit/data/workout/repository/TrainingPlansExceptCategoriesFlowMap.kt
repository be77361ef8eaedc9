/*
 * Cold flow that turns each upstream list of plan projections into a list of plans with their
 * workout data. Work begins only on collect, which subscribes to upstream through a mapping
 * collector wrapping the caller's collector. Each list is forwarded as it arrives.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanWithWorkoutJoinsProjection
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

/**
 * Flow that maps every list emitted by [upstream] to a list of [TrainingPlanWithWorkoutsIds].
 */
class TrainingPlansExceptCategoriesFlowMap(
    private val upstream: Flow<List<TrainingPlanWithWorkoutJoinsProjection>>,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
    private val imagesBaseUrl: String,
) : Flow<List<TrainingPlanWithWorkoutsIds>> {
    public override suspend fun collect(collector: FlowCollector<List<TrainingPlanWithWorkoutsIds>>) {
        // Each collect builds its own mapping collector, so concurrent collections do not
        // interfere.
        upstream.collect(collector = TrainingPlansExceptCategoriesFlowMapCollector (
            downstream = collector,
            imagesConfigUrlProvider = imagesConfigUrlProvider,
            imagesBaseUrl = imagesBaseUrl
        ))
    }
}
