/*
 * A flow-builder body that removes dates from an upstream of wrapped date-and-plan pairs. When
 * invoked with the builder's collector, it routes every upstream value through
 * HomeViewModelSpecialMapOrNullCollector.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

class HomeViewModelSpecialMapOrNullLambda(private val upstream: Flow<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal>>?>) :
    suspend FlowCollector<Wrapper<TrainingPlanWithWorkoutExternal>?>.() -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Wrapper<TrainingPlanWithWorkoutExternal>?>) {
        // The mapping collector must sit between upstream and the builder's collector, or the
        // pairs would reach the builder unmapped.
        val collector = HomeViewModelSpecialMapOrNullCollector(collector)
        // This returns only when upstream completes.
        upstream.collect(collector)
    }
}
