/*
 * Converts a daily goal record between the network model, the domain model, the Room entity, the
 * update request and the progress view. Dates travel as ISO strings through LocalDate.parse and
 * toString, time as whole seconds and distance as whole meters. Going from the domain model back
 * to stored or sent forms truncates fractional meters and seconds.
 */
package tech.torravel.walkfit.data.history.daily_goals.mappers

import java.time.LocalDate
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_compose_core.utils.checkedIntToDouble
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalEntity
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressHistoryDailyGoalDatabaseView
import tech.torravel.walkfit.data.history.daily_goals.network.models.HistoryDailyGoalsApiModel
import tech.torravel.walkfit.data.history.daily_goals.network.models.request.UpdateHistoryDailyGoalsRequest
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

/**
 * LocalDate.parse throws on a malformed date string, so one bad record fails the whole mapping.
 */
fun HistoryDailyGoalsApiModel.toHistoryDailyGoal() = with(this) {
    HistoryDailyGoal(
        date = LocalDate.parse(date),
        steps = steps,
        calories = calories,
        distance = Meter(distance.checkedIntToDouble("value")),
        time = time.toDuration(DurationUnit.SECONDS),
    )
}

/**
 * toInt and toLong drop fractions, so 1234.9 meters is stored as 1234 and 90.7 seconds as 90.
 */
fun HistoryDailyGoal.toHistoryDailyGoalEntity() = HistoryDailyGoalEntity(
    date = date.toString(),
    steps = steps,
    calories = calories,
    distance = distance.value.toInt(),
    time = time.toLong(DurationUnit.SECONDS),
)

/** The day's totals as the backend takes them: distance in whole meters, time in seconds. */
fun HistoryDailyGoal.toUpdateHistoryDailyGoalsRequest() = UpdateHistoryDailyGoalsRequest(
    calories = calories,
    date = date.toString(),
    steps = steps,
    time = time.toInt(DurationUnit.SECONDS),
    distance = distance.value.toInt(),
)

/**
 * Each value and its goal are converted the same way, so progress compares like units: seconds
 * become Durations and integers become Meter.
 */
fun ProgressHistoryDailyGoalDatabaseView.toProgressHistoryDailyGoal() = with(this) {
    ProgressHistoryDailyGoal(
        steps = steps,
        calories = calories,
        stepsGoal = stepsGoal,
        caloriesGoal = caloriesGoal,
        time = time.toDuration(DurationUnit.SECONDS),
        timeGoal = timeGoal.toDuration(DurationUnit.SECONDS),
        date = LocalDate.parse(date),
        distance = Meter(distance.checkedIntToDouble("value")),
        distanceGoal = Meter(distanceGoal.checkedIntToDouble("value")),
    )
}
