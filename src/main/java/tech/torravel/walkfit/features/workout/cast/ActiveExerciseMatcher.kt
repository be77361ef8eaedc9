package tech.torravel.walkfit.features.workout.cast

import kotlin.time.Duration
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

// Keeps the progress only while it belongs to this exercise
internal suspend fun WorkoutExercise.matchActiveExercise(progress: Pair<WorkoutExercise, Duration>) =
    if (position != progress.first.position) null else progress
