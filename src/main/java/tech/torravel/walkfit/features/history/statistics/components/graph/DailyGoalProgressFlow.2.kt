/*
 * Emits the goal of each list from the source flow, mapped through transform; collection is
 * delegated to the source with a wrapping collector.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem

class DailyGoalProgressFlow(
    private val source: Flow<PersistentList<*>>,
    private val transform: (PersistentList<*>) -> StatisticsDailyGoalPeriodItem,
) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        // Each collect restarts the source; no values are cached between collectors.
        source.collect(
            collector = DailyGoalProgressCollector(
                collector = collector,
                mapper = transform,
            )
        )
    }
}
