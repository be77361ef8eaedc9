/*
 * Holds the state one statistics graph animates with: its period range, x-axis values, per-item
 * animatables, and shared animatables for goal changes and showing.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

/**
 * Compose treats this as stable because the Animatable references stay fixed while the values
 * inside them animate.
 */
@Immutable
internal data class GraphAnimator(
    val periodRange: PeriodRange,
    val xAxisValues: PersistentList<*>,
    val items: PersistentList<AnimGraphItem>,
    val prevItemGoalAnimator: Animatable<*, *>,
    val nextItemGoalAnimator: Animatable<*, *>,
    val showAnimator: Animatable<*, *>,
) {

    /**
     * Pairs one daily-goal entry with its own animatables, so each item's value, goal and colour
     * animate independently.
     */
    data class AnimGraphItem(
        val dailyGoal: StatisticsDailyGoalPeriodItem,
        val valueProgress: Animatable<*, *>,
        val goalProgress: Animatable<*, *>,
        val valueColor: Animatable<*, *>,
    )
}
