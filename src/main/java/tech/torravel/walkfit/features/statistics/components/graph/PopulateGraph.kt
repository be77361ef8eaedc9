/*
 * Builds the flow pipeline behind the statistics graph. It derives start and end values, x-axis
 * labels and per-item target progress from the period items' flows, then combines them with the
 * daily goal info on Dispatchers.Default. graphAnimatorsTransform, which also receives the first
 * two animator states, merges each combination, and the merged result's tryEmitFlows updates the
 * colour and target states. The function suspends for as long as the combined flow keeps emitting.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.MutableState
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem

private suspend fun populateGraph(
    periodItem: StatisticsPerPeriodItem,
    comparisonItem: StatisticsPerPeriodItem,
    perPeriodItem: StatisticsPerPeriodItem,
    animatorsItem: StatisticsPerPeriodItem,
    dailyGoalFlow: Flow<Locale>,
    statisticsDGInfoFlow: Flow<StatisticsDailyGoalInfo>,
    colorRegular: Long,
    colorHighlighted: Long,
    _graphAnimator: MutableState<GraphAnimator?>,
    _graphAnimatorProgress: MutableState<GraphAnimator?>,
    _graphAnimatorColors: MutableState<GraphAnimator?>,
    _graphAnimatorTarget: MutableState<GraphAnimator?>,
    coroutineScope: CoroutineScope,
) {
    // Average truncated to one decimal, or null when there is no average; this becomes endValue,
    // so null falls back to the last target's goalProgress.
    val valuesFlow = periodItem.valuesFlow(comparisonItem) {
        it
            .average
            ?.truncateTo(1)
            ?.toFloat()
    }

    // Total truncated to one decimal becomes startValue.
    val comparisonValuesFlow = periodItem.valuesFlow(perPeriodItem) {
        it
            .totalValue
            .truncateTo(1)
            .toFloat()
    }

    // Labels are rebuilt on every new daily-goal list or locale, and equal label lists are
    // dropped.
    val locationXItemsFlow = combine(
        animatorsItem.dailyGoals.filterNotNull(),
        dailyGoalFlow,
    ) { items, locale ->
        xAxisValues(items, locale, animatorsItem)
    }.distinctUntilChanged()

    // Single y-axis value of the period, or null when there is none or several
    val perPeriodAverageFlow = flow {
        periodItem.yAxisValues.collect { values -> emit(values?.singleOrNull()) }
    }.filterNotNull()

    // combine waits for a first value from every source, so no target items exist until the period
    // has exactly one y-axis value to divide by.
    val animateToTargetFlow = combine(
        comparisonValuesFlow,
        valuesFlow,
        combine(
            animatorsItem.dailyGoals.filterNotNull(),
            statisticsDGInfoFlow,
            perPeriodAverageFlow,
        ) { items, dgInfo, divider ->
            items.toTargetAnimGraphItems(dgInfo, divider, colorRegular, colorHighlighted)
        },
    ) { startValue, endValue, targetItems ->
        animateToTarget(startValue, endValue, targetItems)
    }.distinctUntilChanged()

    // The fifth argument is the combining transform. flowOn moves only the upstream work to
    // Dispatchers.Default, so tryEmitFlows runs in the caller's context.
    combine(
        locationXItemsFlow.filterNotNull(),
        animatorsItem.dailyGoals.filterNotNull(),
        animateToTargetFlow,
        statisticsDGInfoFlow,
        graphAnimatorsTransform(animatorsItem, periodItem, _graphAnimator, _graphAnimatorProgress, colorRegular),
    )
        .flowOn(Dispatchers.Default)
        .collect {
            it.tryEmitFlows(
                _graphAnimatorColors,
                _graphAnimatorTarget,
                coroutineScope,
            )
        }
}
