/*
 * A predicate that accepts every item, for callers that want no item filtering.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem

internal val alwaysTrue: (StatisticsDailyGoalPeriodItem) -> Boolean = { true }
