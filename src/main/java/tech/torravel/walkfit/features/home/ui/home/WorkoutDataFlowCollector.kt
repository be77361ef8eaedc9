/*
 * Builds the workout data stream for one date and emits it into the given collector. If the day's
 * activity carries workout info and the interactor returns a flow for that plan, workout and
 * position, each value of that flow goes to WorkoutDataNestedCollector. In every other case the
 * planned workout data for the supplied plan and date is emitted.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

internal class WorkoutDataFlowCollector(
    private val viewModel: HomeViewModel,
    private val trainingPlan: TrainingPlanWithWorkoutExternal?,
    private val date: LocalDate
) {
    suspend operator fun invoke(
        collector: FlowCollector<HomeEvent.DataUpdated.WorkoutData>,
        dayActivity: HistoryActivity?
    ) = collector.emitAll(
        run {
            // A null activity, or an activity without workout info, falls back to the planned
            // data.
            val workoutInfo = dayActivity
                ?.workoutInfo
                ?: return@run viewModel.getPlannedWorkoutDataFlow(trainingPlan, date)

            val flow = viewModel.trainingPlanWorkoutFlowInteractor.getTrainingPlanWithWorkoutFlow(
                planId = workoutInfo.planId,
                workoutId = workoutInfo.workoutId,
                workoutPosition = workoutInfo.workoutPosition
            ) ?: return@run viewModel.getPlannedWorkoutDataFlow(trainingPlan, date)

            // transformLatest cancels the inner stream built for the previous value as soon as a
            // new plan-with-workout value arrives.
            flow.transformLatest { planWithWorkoutCompleted ->
                WorkoutDataNestedCollector(
                    date,
                    viewModel,
                    trainingPlan,
                )(this, planWithWorkoutCompleted)
            }
        }
    )
}
