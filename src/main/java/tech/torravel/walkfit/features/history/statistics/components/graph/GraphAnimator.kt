/*
 * Holds the animation state for a statistics graph: period, x-axis labels, per-bar animatables,
 * and three shared animatables for goal transitions and showing the graph.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * The Animatable fields are mutable objects compared by reference, so equality changes only when
 * new instances are supplied.
 */
@Immutable
internal data class GraphAnimator(
    val periodRange: PeriodRange,
    val xAxisValues: PersistentList<String>,
    val items: PersistentList<AnimGraphItem>,
    val prevItemGoalAnimator: Animatable<Float, AnimationVector1D>,
    val nextItemGoalAnimator: Animatable<Float, AnimationVector1D>,
    val showAnimator: Animatable<Float, AnimationVector1D>
) {
    /**
     * Couples one daily goal entry with its own value, goal and colour animatables.
     */
    data class AnimGraphItem(
        val dailyGoal: StatisticsDailyGoalPeriodItem,
        val valueProgress: Animatable<Float, AnimationVector1D>,
        val goalProgress: Animatable<Float, AnimationVector1D>,
        val valueColor: Animatable<Color, AnimationVector4D>
    )
}
