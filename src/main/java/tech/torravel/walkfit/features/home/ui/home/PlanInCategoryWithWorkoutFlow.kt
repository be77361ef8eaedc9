/*
 * Wraps a flow of numbers so each emitted number reaches the downstream collector as a
 * PlanInCategoryWithWorkout for the fixed plan.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.home.ui.home.model.PlanInCategoryWithWorkout
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

internal class PlanInCategoryWithWorkoutFlow(
    private val flow: Flow<Number>,
    private val external: TrainingPlanWithWorkoutExternal
) : Flow<PlanInCategoryWithWorkout> {

    /**
     * PlanInCategoryWithWorkoutCollector maps each element, while cancellation and errors come
     * from the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<PlanInCategoryWithWorkout>) =
        flow.collect(PlanInCategoryWithWorkoutCollector(collector, external))
}
