@file:JvmName("ExerciseTypeKt")

package tech.torravel.walkfit.common.models.workout.enums

/**
 * Only FITNESS counts. WorkoutWithExercises.isAllFitness relies on this check.
 */
val ExerciseType.isFitness: Boolean
    get() = this == ExerciseType.FITNESS
