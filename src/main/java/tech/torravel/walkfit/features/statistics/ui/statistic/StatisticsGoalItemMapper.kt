/*
 * Turns three untyped arguments into a statistics value, choosing the conversion by the kind fixed
 * at construction. Kinds 0 and 1 read a daily or monthly goal record, the units and the selected
 * goal type, in that order, and build the matching StatisticsDailyGoalPeriodItem. Other kinds pass
 * an elapsed value and an exercise's planned duration to a ReadOnlyPeriodsTracker. Arguments are
 * cast without checks, so passing them in another order or of another type throws a
 * ClassCastException.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic

import kotlin.time.Duration
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.ProgressMonthlyHistoryDailyGoal
import tech.torravel.walkfit.shared.tracker.ReadOnlyPeriodsTracker

// kind 0 maps a daily goal, kind 1 a monthly goal, any other kind computes the time left of an exercise.
class StatisticsGoalItemMapper(
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> {
            val dailyGoal = first as ProgressHistoryDailyGoal
            val units = second as Units
            val goalType = third as GoalType
            when (goalType) {
                // Each item pairs the day's actual value with its goal for that date; only
                // Distance also takes the units.
                GoalType.Steps -> StatisticsDailyGoalPeriodItem.Steps(dailyGoal.date, dailyGoal.steps, dailyGoal.stepsGoal)
                GoalType.Calories -> StatisticsDailyGoalPeriodItem.Calories(dailyGoal.date, dailyGoal.calories, dailyGoal.caloriesGoal)
                GoalType.Distance -> StatisticsDailyGoalPeriodItem.Distance(dailyGoal.date, dailyGoal.distance, dailyGoal.distanceGoal, units)
                GoalType.Time -> StatisticsDailyGoalPeriodItem.Time(dailyGoal.date, dailyGoal.time, dailyGoal.timeGoal)
            }
        }
        1 -> {
            val dailyGoal = first as ProgressMonthlyHistoryDailyGoal
            val units = second as Units
            val goalType = third as GoalType
            when (goalType) {
                // The monthly record supplies averages dated by the first day of the month, so a
                // month yields one item of the same shape as a day.
                GoalType.Steps -> StatisticsDailyGoalPeriodItem.Steps(dailyGoal.monthStartDate, dailyGoal.avgSteps, dailyGoal.avgStepsGoal)
                GoalType.Calories -> StatisticsDailyGoalPeriodItem.Calories(dailyGoal.monthStartDate, dailyGoal.avgCalories, dailyGoal.avgCaloriesGoal)
                GoalType.Distance -> StatisticsDailyGoalPeriodItem.Distance(dailyGoal.monthStartDate, dailyGoal.avgDistance, dailyGoal.avgDistanceGoal, units)
                GoalType.Time -> StatisticsDailyGoalPeriodItem.Time(dailyGoal.monthStartDate, dailyGoal.avgTime, dailyGoal.avgTimeGoal)
            }
        }
        else -> {
            // Reached by every kind other than 0 and 1, for example 2 or -1.
            val tracker = first as ReadOnlyPeriodsTracker
            val exercise = second as WorkoutExercise
            // A null third argument passes this cast, so the tracker can receive a null elapsed
            // value.
            val elapsed = third as Long?
            // Only time-based exercises have a planned duration, as in TimeLeftCalculator.
            val duration: Duration? = (exercise.value as? WorkoutExercise.Value.Time)?.time
            tracker.calculateActiveDuration(elapsed, duration)
        }
    }
}
