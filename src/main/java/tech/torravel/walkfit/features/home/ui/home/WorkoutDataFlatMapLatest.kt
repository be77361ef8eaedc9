/*
 * Turns one day's training-plan entry into workout data events. It picks an interactor stream from
 * the plan's category and maps each emission through workoutDataForPlan.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.walkfit.core.extensions.orEmpty
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.models.workout.PlanActivityType
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

// With no plan for the day nothing is emitted; otherwise the latest workout activity of the day is observed,
// by category for category 1 and by the additional activity type for all others.
internal suspend fun FlowCollector<HomeEvent.DataUpdated.WorkoutData>.emitWorkoutData(
    value: Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>,
    viewModel: HomeViewModel,
    date: LocalDate,
) {
    // Only the plan is read from the pair; the date parameter, not the pair's date, drives the
    // queries.
    val plan = value.value.second
    // emitAll suspends until the chosen flow completes, so this call lasts as long as the observed
    // stream does.
    this.emitAll(
        flow = plan?.let { planWithWorkout ->
            if (planWithWorkout.plan.category.categoryId != 1L) {
                viewModel.latestWorkoutByDateInteractor.observeLatestWorkoutActivityByDateAndPlanType(
                    date = date,
                    type = PlanActivityType.Additional
                )
            } else {
                viewModel.latestWorkoutByDateAndCategoryInteractor.observeLatestWorkoutActivityByDateAndCategoryId(
                    date = date,
                )
            }.transformLatest {
                workoutDataForPlan(
                    latestWorkoutActivityRow = it,
                    date = date,
                    viewModel = viewModel,
                    plan = planWithWorkout,
                )
            }
        }.orEmpty()
    )
}
