/*
 * Describes what completes a challenge: either a step figure over a number of days, or a workout
 * count limited to a set of workout types, with type telling the two apart.
 */
package tech.torravel.walkfit.models.challenges

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ChallengeGoal {

    val type: Type

    enum class Type {
        STEPS,
        WORKOUTS,
    }

    @Immutable
    data class Steps(
        val steps: Int,
        val days: Int,
    ) : ChallengeGoal {

        override val type: Type = Type.STEPS
    }

    @Immutable
    data class Workouts(
        val workouts: Int,
        val workoutTypes: Set<WorkoutType>,
    ) : ChallengeGoal {

        override val type: Type = Type.WORKOUTS

        enum class WorkoutType {
            WALKING,
            FITNESS,
        }
    }

}
