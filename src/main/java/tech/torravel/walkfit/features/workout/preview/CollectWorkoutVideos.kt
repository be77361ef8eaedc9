package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

// When firstOnly is set, only the first exercise is collected
suspend fun collectWorkoutVideos(
    currentWorkoutExercise: Flow<WorkoutExercise?>,
    firstOnly: Boolean,
    viewModel: WorkoutPreviewViewModel
) {
    (if (firstOnly) currentWorkoutExercise.take(1) else currentWorkoutExercise)
        .collect(WorkoutVideoCollector(viewModel))
}
