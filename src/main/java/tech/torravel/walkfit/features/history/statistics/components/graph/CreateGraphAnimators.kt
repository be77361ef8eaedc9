/*
 * Builds the animator bundle for a statistics graph from the animator now shown and the new day
 * data. When the bar count changes, fresh Animatable instances are created and the shown graph
 * becomes the previous one. Otherwise the existing instances are reused, so running animations go
 * on from their current values. The result pairs both graphs with the target to animate to and
 * with the selected daily goal info.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

/**
 * targetItems must hold at least as many entries as dailyGoalItems, because the rebuild indexes it
 * by the same position.
 */
internal fun createGraphAnimators(
    dayLabels: PersistentList<String>,
    dailyGoalItems: PersistentList<StatisticsDailyGoalPeriodItem>,
    animateToTarget: AnimateToTarget,
    selectedDailyGoal: StatisticsDailyGoalInfo,
    fromZero: Boolean,
    perPeriodItem: StatisticsPerPeriodItem,
    graphAnimatorsState: State<GraphAnimator>,
    prevGraphAnimatorState: State<GraphAnimator?>,
    initialColor: Color,
): GraphAnimatorsContainer {
    val graphAnimator0 = graphAnimatorsState.value

    var prevItemGoalAnimator = graphAnimator0.prevItemGoalAnimator
    var nextItemGoalAnimator = graphAnimator0.nextItemGoalAnimator

    var hasExemption = graphAnimator0.showAnimator
    var animItems = graphAnimator0.items

    var prevGraphAnimator = prevGraphAnimatorState.value
    val targetItems = animateToTarget.itemTargets

    // Example: a shown graph with 7 bars and 30 new goal items forces a rebuild, while 7 and 7
    // keeps the old animators.
    animItems = if (animItems.count() != dailyGoalItems.count()) {
        prevItemGoalAnimator = Animatable(animateToTarget.prevItemGoalTarget)
        nextItemGoalAnimator = Animatable(animateToTarget.nextItemGoalTarget)

        // With fromZero the new graph starts hidden and its bars start at 0, so they grow into
        // view; otherwise they appear at their targets.
        hasExemption = Animatable(if (fromZero) 0f else 1f)

        // The graph shown so far becomes the previous one
        prevGraphAnimator = graphAnimatorsState.value

        dailyGoalItems.mapIndexed { index, goalItem ->
            GraphAnimator.AnimGraphItem(
                dailyGoal = goalItem,
                valueProgress = Animatable(
                    if (fromZero) 0f else targetItems[index].valueProgress
                ),
                valueColor = Animatable(initialColor),
                goalProgress = Animatable(targetItems[index].goalProgress)
            )
        }.toPersistentList()
    } else {
        // The counts match here, so dailyGoalItems[index] is in range; only the data is swapped,
        // and prevGraphAnimator keeps the state value.
        animItems.mapIndexed { index, item ->
            val goalItem = dailyGoalItems[index]
            GraphAnimator.AnimGraphItem(
                dailyGoal = goalItem,
                valueProgress = item.valueProgress, // KEEP old one
                valueColor = item.valueColor, // KEEP old one
                goalProgress = item.goalProgress, // KEEP old one
            )
        }.toPersistentList()
    }

    val currGraphAnimator = GraphAnimator(
        perPeriodRange = perPeriodItem.periodRange,
        days = dayLabels,
        items = animItems,
        prevItemGoalAnimator = prevItemGoalAnimator,
        nextItemGoalAnimator = nextItemGoalAnimator,
        showAnimator = hasExemption,
    )

    return GraphAnimatorsContainer(
        currentGraphAnimator = currGraphAnimator,
        prevGraphAnimator = prevGraphAnimator,
        animateCurrentGraphTo = animateToTarget,
        selectedDailyGoalInfo = selectedDailyGoal,
    )
}
