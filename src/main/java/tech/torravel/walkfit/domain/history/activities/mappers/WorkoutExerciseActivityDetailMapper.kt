/*
 * Folds a list of workout exercise activity details into one WorkoutDetailsSummary by summing
 * their distance, calories and steps.
 */
package tech.torravel.walkfit.domain.history.activities.mappers

import tech.torravel.walkfit.models.history.activities.workout.WorkoutDetailsSummary
import tech.torravel.walkfit.models.workout.WorkoutExerciseActivityDetail

fun List<WorkoutExerciseActivityDetail>.toDetailsSummary(): WorkoutDetailsSummary {
    var distanceMeters = 0.0
    var calories = 0.0
    var steps = 0

    // An empty list yields an all-zero summary; for example, distances of 1500.0 and 2000.0 give
    // 3500.0. Steps add up in an Int, so totals above Int.MAX_VALUE wrap around.
    this.forEach { detail ->
        distanceMeters += detail.distanceMeters
        calories += detail.calories
        steps += detail.steps
    }

    return WorkoutDetailsSummary(
        distance = distanceMeters,
        calories = calories,
        steps = steps,
    )
}
