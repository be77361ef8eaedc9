/*
 * Reads one value from the selected daily-goal info on every call, chosen by kind: 0 gives
 * dailyGoal, 1 gives the whole info and any other number gives show.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.State
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo

class DailyGoalInfoSupplier(
    val selectedInfoState: State<StatisticsDailyGoalInfo>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> selectedInfoState.value.dailyGoal
        1 -> selectedInfoState.value
        else -> selectedInfoState.value.show
    }
}
