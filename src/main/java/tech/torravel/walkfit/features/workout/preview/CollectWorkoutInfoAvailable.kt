/*
 * Emits the availability flow derived from the view model's workout name when audio is available,
 * and otherwise a single false.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun FlowCollector<Boolean>.collectWorkoutInfoAvailable(viewModel: WorkoutPreviewViewModel, isAudioAvailable: Boolean) {
    emitAll(if (isAudioAvailable) viewModel.workoutName.isWorkoutInfoAvailableFlow() else flowOf(false))
}
