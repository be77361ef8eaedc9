/*
 * Adapts a numeric stream into PlanInCategoryWithWorkout values by pairing each number with one
 * fixed plan-with-workout.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.home.ui.home.model.PlanInCategoryWithWorkout
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

internal class PlanInCategoryWithWorkoutCollector(
    private val collector: FlowCollector<PlanInCategoryWithWorkout>,
    private val external: TrainingPlanWithWorkoutExternal
) : FlowCollector<Number> {

    /**
     * toInt truncates fractions and narrows wider types, so 2.7 becomes 2.
     */
    override suspend fun emit(value: Number) = collector.emit(
        value = PlanInCategoryWithWorkout(
            planWithWorkout = external,
            planPositionInCategory = value.toInt()
        )
    )
}
