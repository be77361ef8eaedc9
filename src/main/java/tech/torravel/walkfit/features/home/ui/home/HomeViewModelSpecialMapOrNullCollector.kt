/*
 * Drops the date from each wrapped date-and-plan pair and forwards a Wrapper that holds only the
 * training plan.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

class HomeViewModelSpecialMapOrNullCollector(private val downstream: FlowCollector<Wrapper<TrainingPlanWithWorkoutExternal>?>) :
    FlowCollector<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal>>?> {
    /**
     * The pair is read through a Pair<*, *> cast, so only its second element, the plan, is carried
     * forward.
     */
    override suspend fun emit(value: Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal>>?) {
        // Keeps only the training plan; a null wrapper is passed on as null
        val wrapper = value?.let { Wrapper<TrainingPlanWithWorkoutExternal>((it.value as Pair<*, *>).second) }
        // There is one output for each input, in the same order, including null inputs.
        downstream.emit(wrapper)
    }
}
