@file:JvmName("ExerciseTypeKt")

package tech.torravel.walkfit.common.models.workout.enums

/**
 * Only FITNESS counts. WorkoutWithExercises.isAllFitness relies on this check.
 */
val ExerciseType.isFitness: Boolean
    get() = this == ExerciseType.FITNESS

/**
 * Walking and fitness exercises both come with a video: the tracker keeps only the exercises whose
 * video file is valid (GetWorkoutWithEnabledExercisesInteractorImpl), so the preview downloads each of them.
 */
fun ExerciseType.hasVideo(): Boolean = when (this) {
    ExerciseType.WALKING, ExerciseType.FITNESS -> true
}
