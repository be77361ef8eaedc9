/*
 * Emits, for one date, the daily goal progress increase that a given list of workout blocks would
 * bring, with the step estimate summed over every exercise of every block.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class WorkoutPreviewViewModelProgressIncreaseFlowInner(
    val viewModel: WorkoutPreviewViewModel,
    val date: LocalDate,
) {
    suspend fun invoke(
        collector: FlowCollector<Int>,
        list: List<WorkoutBlockWithExercises>,
    ) {
        // A null result becomes Int.MIN_VALUE so the flow stays non-null. The combined preview
        // state drops that value through its positive-only check, leaving dailyProgressIncrease
        // null.
        collector.emitAll(
            viewModel.dailyGoalProgressInteractor(
                date = date,
                // Total steps of all exercises in all blocks
                estimatedSteps = {
                    list.sumOf { it.exercises.sumOf(WorkoutExercise::estimatedSteps) }
                },
                // Without plan goals there is no increase to show.
            ).map { it ?: Int.MIN_VALUE },
        )
    }
}
