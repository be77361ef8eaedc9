/*
 * Describes positive intraday data being overwritten by only zero values, and puts the lost sum
 * and the value type into its message.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday

import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday

data class OverrideStepsByZeroException(
    val prevValue: Double,
    val type: HistoryDailyGoalIntraday.ValueType,
) : RuntimeException(
    buildString {
        append("Previous user's intraday data ")
        append("(value $prevValue, type $type) was overridden by zero values")
    }
)
