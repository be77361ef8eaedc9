/*
 * Receives nullable plan entities from upstream and forwards their converted TrainingPlan form
 * downstream, one emission per upstream value.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanEntity
import tech.torravel.walkfit.data.workout.mapper.toTrainingPlan
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.TrainingPlan

// Maps a TrainingPlanEntity to a TrainingPlan; null stays null.
internal class TrainingPlanFlowMapOrNullCollector(
    private val downstream: FlowCollector<TrainingPlan?>,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
    private val imagesBaseUrl: String,
) : FlowCollector<TrainingPlanEntity?> {
    override suspend fun emit(value: TrainingPlanEntity?) {
        // The safe call skips conversion for null, so the image settings are used only when an
        // entity exists.
        val new = value?.toTrainingPlan(
            imagesConfigUrlProvider,
            imagesBaseUrl,
        )
        downstream.emit(new)
    }
}
