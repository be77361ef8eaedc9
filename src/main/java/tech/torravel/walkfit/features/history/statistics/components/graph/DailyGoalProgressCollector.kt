/*
 * Turns each upstream value, taken as a persistent list, into a daily-goal period item through the
 * mapper and forwards just its goal downstream.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem

class DailyGoalProgressCollector<T>(
    private val collector: FlowCollector<Double>,
    private val mapper: (PersistentList<*>) -> StatisticsDailyGoalPeriodItem,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values that aren't a PersistentList throw ClassCastException here.
        val list = value as PersistentList<*>
        val mapped = mapper.invoke(list)
        collector.emit(mapped.goal)
    }
}
