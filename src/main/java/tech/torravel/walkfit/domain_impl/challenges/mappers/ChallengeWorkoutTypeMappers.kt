/*
 * Converts a challenge's Workouts goal types into the filters other code needs: history activity
 * types, workout activity types, or the enum constant names. Each function is a pure set-to-set
 * conversion, and because the results are sets, overlapping outputs collapse to one entry.
 */
package tech.torravel.walkfit.domain_impl.challenges.mappers

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.challenges.ChallengeGoal.Workouts.WorkoutType
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

internal fun Set<ChallengeGoal.Workouts.WorkoutType>.toHistoryActivityTypes(): Set<HistoryActivityType> {
    // WALKING and FITNESS both yield WORKOUT, so {WALKING, FITNESS} maps to {WORKOUT, FREE_WALK}
    // once toSet drops the duplicate. An empty input gives an empty set.
    return flatMap { workoutType ->
        when (workoutType) {
            WorkoutType.WALKING -> listOf(
                HistoryActivityType.WORKOUT,
                HistoryActivityType.FREE_WALK,
            )
            WorkoutType.FITNESS -> listOf(
                HistoryActivityType.WORKOUT,
            )
        }
    }.toSet()
}

/** The workout activity types a Workouts goal counts. */
internal fun Set<ChallengeGoal.Workouts.WorkoutType>.mapToSet(): Set<WorkoutActivityType> {
    return mapTo(HashSet()) { workoutType ->
        when (workoutType) {
            WorkoutType.WALKING -> WorkoutActivityType.WALKING
            WorkoutType.FITNESS -> WorkoutActivityType.FITNESS
        }
    }
}

internal fun Set<ChallengeGoal.Workouts.WorkoutType>.toWorkoutTypeNames(): Set<String> {
    return buildSet {
        for (workoutType in this@toWorkoutTypeNames) {
            add(workoutType.name)
        }
    }
}
