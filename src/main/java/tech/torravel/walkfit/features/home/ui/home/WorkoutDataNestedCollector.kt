/*
 * Turns one plan-with-completed-workout value into workout data. With no plan or no workout, it
 * emits the planned data for the original plan and date. Otherwise it watches a remote flag,
 * passes each flag value to WorkoutProgressFlowCollector to get a progress stream, and wraps that
 * stream together with the completed workout in CompletedWorkoutDataFlow.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.walkfit.features.auth.ui.login.LoginLambdaDispatcher
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

internal class WorkoutDataNestedCollector(
    private val date: LocalDate,
    private val viewModel: HomeViewModel,
    private val trainingPlan: TrainingPlanWithWorkoutExternal?,
) {
    suspend operator fun invoke(
        collector: FlowCollector<HomeEvent.DataUpdated.WorkoutData>,
        trainingPlanWithWorkoutCompleted: TrainingPlanWithWorkoutExternal?,
    ) = collector.emitAll(
        run {
            val workout = trainingPlanWithWorkoutCompleted?.workout

            if (trainingPlanWithWorkoutCompleted == null || workout == null) {
                viewModel.getPlannedWorkoutDataFlow(trainingPlan, date)
            } else {
                // The flag is the one identified by LoginLambdaDispatcher(28). transformLatest
                // rebuilds the progress stream each time the flag changes and drops the stream
                // built for the old value.
                val progressFlow = viewModel.remoteConfigsProvider.observeFlag(LoginLambdaDispatcher(28)).transformLatest {
                        isProgressIncreaseEnabled ->
                    WorkoutProgressFlowCollector(
                        workout,
                        viewModel,
                        date,
                    )(
                        this,
                        isProgressIncreaseEnabled,
                    )
                }
                CompletedWorkoutDataFlow(progressFlow, workout)
            }
        }
    )
}
