/*
 * Tags every value of a source flow with one fixed date. collect subscribes to the source through
 * a DateWorkoutCollector bound to the caller's collector, so each source emission yields exactly
 * one wrapped pair.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

class DateWorkoutFlow(
    private val date: LocalDate,
    private val source: Flow<TrainingPlanWithWorkoutExternal?>
) : Flow<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>> {
    override suspend fun collect(
        collector: FlowCollector<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>>
    ) {
        // The source is collected only when this flow is collected, and again on every new
        // collection.
        source.collect(
            DateWorkoutCollector<TrainingPlanWithWorkoutExternal>(
                downstream = collector,
                date = date
            )
        )
    }
}
