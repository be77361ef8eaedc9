/*
 * Contract that returns a nullable Float for one day and one goal type.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate

@Suppress("unused")
interface GetGoalCompletionInteractor
{
    // This nested enum is separate from models.history.activities.enums.GoalType, so qualify
    // references with the outer interface to avoid mixing the two types.
    enum class GoalType {
        Steps, Distance, Calories, Time
    }

    suspend operator fun invoke(selectDay: LocalDate, goalType: GoalType): Float?
}
