/*
 * Writes a value into the wrapped state, with the cast picked by kind, and returns Unit for every
 * writing kind. Kinds 0 and 2 to 6 reject null through a non-null cast, while kind 1 lets the
 * animator be cleared to null. Any other kind writes nothing and instead returns whether the given
 * period item's date differs from the date of the state's current dailyGoal.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

class GraphStateSetter(
    val state: State<*>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (state as MutableState<GraphAnimator?>).let { it.value = value as GraphAnimator }
        1 -> (state as MutableState<GraphAnimator?>).let { it.value = value as GraphAnimator? }
        2 -> (state as MutableState<GoalType?>).let { it.value = value as GoalType }
        3 -> (state as MutableState<StatisticsDailyGoalInfo?>).let { it.value = value as StatisticsDailyGoalInfo }
        4 -> (state as MutableState<StatisticsDailyGoalInfo?>).let { it.value = value as StatisticsDailyGoalInfo }
        5 -> (state as MutableState<StatisticsDailyGoalInfo?>).let { it.value = value as StatisticsDailyGoalInfo }
        6 -> (state as MutableState<GoalType?>).let { it.value = value as GoalType }
        else -> (value as StatisticsDailyGoalPeriodItem).date != (state.value as StatisticsDailyGoalInfo).dailyGoal?.date
    }
}
