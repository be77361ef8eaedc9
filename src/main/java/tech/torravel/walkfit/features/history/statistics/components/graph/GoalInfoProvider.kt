/*
 * Reads goal info from a Compose State on every invocation, so holders of this function always get
 * its current value.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.runtime.State
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo

@JvmInline
value class GoalInfoProvider(private val goalInfoState: State<StatisticsDailyGoalInfo>) : () -> StatisticsDailyGoalInfo {
    override fun invoke(): StatisticsDailyGoalInfo {
        return goalInfoState.value
    }
}
