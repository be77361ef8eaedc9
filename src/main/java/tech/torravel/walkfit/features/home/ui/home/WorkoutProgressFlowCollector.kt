/*
 * Emits a single null when the progress increase flag is off or the workout is not of the fitness
 * type. Otherwise it emits the interactor's daily goal progress increase stream for this date and
 * this workout's estimated steps.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.workout.WorkoutExternal

internal class WorkoutProgressFlowCollector(
    private val workout: WorkoutExternal,
    private val viewModel: HomeViewModel,
    private val date: LocalDate
) {
    suspend operator fun invoke(
        collector: FlowCollector<Int?>,
        isProgressIncreaseEnabled: Boolean
    ) = collector.emitAll(
        run {
            if (!isProgressIncreaseEnabled || workout.activityType != WorkoutActivityType.FITNESS) {
                return@run flowOf(null)
            }

            // The steps are passed as EstimatedStepsLambda, so they are read only when the
            // interactor invokes it.
            viewModel.getDailyGoalProgressIncreaseByWorkoutIdInteractor(
                date = date,
                estimatedSteps = EstimatedStepsLambda(workout)
            )
        }
    )
}
