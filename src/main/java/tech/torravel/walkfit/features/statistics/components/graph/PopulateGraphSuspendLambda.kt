/*
 * Builds, for one page of data, the target graph and the graph to fade out, and packs them for the
 * collector. An item count that differs from the current graph is the only trigger for fresh
 * animatables. In that case the current graph is handed on as the reset graph. When the count
 * matches, the pending reset graph from resetGraphState passes through unchanged, and the new
 * items reuse the old animatables. Whether this page is the selected one only matters when fresh
 * bars are made.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem

/**
 Builds the animators for a page of graph data.
 If the number of items changed, new animatables are created from the animation target;
 otherwise the current animatables are kept and only the daily goals are replaced.
 */
internal class PopulateGraphSuspendLambda(
    private val pageItem: StatisticsPerPeriodItem,
    private val selectedItem: StatisticsPerPeriodItem,
    private val graphState: MutableState<GraphAnimator>,
    private val resetGraphState: MutableState<GraphAnimator?>,
    private val initialColor: Color,
) {
    /**
     * When the counts differ, animateToTarget.items must hold at least as many entries as
     * dailyGoals. When they match, dailyGoals is read at each current item's index. Example: a
     * 7-bar graph given 30 goals takes the fresh branch.
     */
    suspend fun invoke(
        labels: PersistentList<String>,
        dailyGoals: PersistentList<StatisticsDailyGoalPeriodItem>,
        animateToTarget: AnimateToTarget,
        dailyGoalInfo: StatisticsDailyGoalInfo,
    ): GraphAnimatorsContainer {
        val state = graphState.value
        var valueScale: Animatable<Float, AnimationVector1D> = state.valueScale
        var goalScale: Animatable<Float, AnimationVector1D> = state.goalScale
        val currentItems = state.items
        var alpha: Animatable<Float, AnimationVector1D> = state.alpha
        var value: GraphAnimator? = resetGraphState.value
        val size = graphState.value.items.size
        val size1 = dailyGoals.size
        val newItems: PersistentList<GraphAnimator.AnimGraphItem>

        // Only sizes are compared. Seven different goals replacing seven old ones still keep the
        // old progress, color, scale and alpha animatables.
        if (size != size1) {
            valueScale = Animatable(animateToTarget.valueScale)
            goalScale = Animatable(animateToTarget.goalScale)
            if (pageItem == selectedItem) {
                // Bars start empty and the graph starts transparent
                newItems = dailyGoals.mapIndexed { i, item ->
                    GraphAnimator.AnimGraphItem(
                        item,
                        Animatable(0.0f),
                        Animatable(animateToTarget.items[i].goalProgress),
                        Animatable(initialColor),
                    )
                }.toPersistentList()
                alpha = Animatable(0.0f)
            } else {
                // Bars start at their target values and the graph starts opaque
                newItems = dailyGoals.mapIndexed { i, item ->
                    GraphAnimator.AnimGraphItem(
                        item,
                        Animatable(animateToTarget.items[i].valueProgress),
                        Animatable(animateToTarget.items[i].goalProgress),
                        Animatable(initialColor),
                    )
                }.toPersistentList()
                alpha = Animatable(1.0f)
            }
            // The graph being replaced becomes the reset graph. Any earlier reset graph is dropped
            // from the container and never animated out.
            value = graphState.value
        } else {
            // The previous items' animatables are reused by reference. Later animation toward the
            // target therefore starts from wherever the bars currently stand.
            newItems = currentItems.mapIndexed { i, prevItem ->
                dailyGoals.get(i).let { item ->
                    GraphAnimator.AnimGraphItem(
                        item,
                        prevItem.valueProgress,
                        prevItem.goalProgress,
                        prevItem.valueColor,
                    )
                }
            }.toPersistentList()
        }

        // The collector animates finish in parallel with the target. reset is null when there is
        // no graph waiting to fade out.
        return GraphAnimatorsContainer(
            target = GraphAnimator(pageItem.period, labels, newItems, valueScale, goalScale, alpha),
            reset = value,
            animateToTarget = animateToTarget,
            finish = dailyGoalInfo,
        )
    }
}
