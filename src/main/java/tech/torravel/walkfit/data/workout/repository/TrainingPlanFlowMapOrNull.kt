/*
 * Connects a flow of nullable plan entities to a collector supplied by the caller, turning each
 * entity into a TrainingPlan. It exposes invoke instead of implementing Flow, so it is run from
 * inside a flow builder.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanEntity
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.TrainingPlan

/**
 * Collects [upstream] and emits each entity mapped to [TrainingPlan], passing nulls through.
 */
internal class TrainingPlanFlowMapOrNull(
    private val upstream: Flow<TrainingPlanEntity?>,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
    private val imagesBaseUrl: String,
) {
    public suspend operator fun invoke(collector: FlowCollector<TrainingPlan?>) {
        // Suspends until upstream completes, with a new converting collector for each call.
        upstream.collect(
            TrainingPlanFlowMapOrNullCollector(
                downstream = collector,
                imagesConfigUrlProvider = imagesConfigUrlProvider,
                imagesBaseUrl = imagesBaseUrl
            )
        )
    }
}
