/*
 * Pairs one day's steps, calories, distance and time with that day's goal for each. It is marked
 * stable for Compose.
 */
package tech.torravel.walkfit.models.history.daily_goals

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter

/**
 * This tells Compose an instance never changes after creation, so recomposition can be skipped
 * when an equal value is passed.
 */
@Immutable
data class ProgressHistoryDailyGoal(
    val date: LocalDate,
    val steps: Int,
    val calories: Int,
    val distance: Meter,
    val time: Duration,
    val stepsGoal: Int,
    val caloriesGoal: Int,
    val distanceGoal: Meter,
    val timeGoal: Duration,
) {
    companion object {
        /**
         * Builds an entry for the given date with every value and goal at zero, for example steps
         * 0 of goal 0.
         */
        fun createEmpty(date: LocalDate) = ProgressHistoryDailyGoal(
            steps = 0,
            calories = 0,
            stepsGoal = 0,
            caloriesGoal = 0,
            time = Duration.ZERO,
            timeGoal = Duration.ZERO,
            date = date,
            distance = Meter(0),
            distanceGoal = Meter(0)
        )
    }
}
