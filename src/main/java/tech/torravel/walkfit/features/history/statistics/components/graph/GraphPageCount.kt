/*
 * Wraps a fixed statistics list as a () -> Int whose result is the number of items in that list.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

class GraphPageCount(
    private val items: PersistentList<StatisticsPerPeriodItem>,
) : () -> Int {
    /**
     * The list is immutable, so the count never changes between calls, and it is 0 for an empty
     * list.
     */
    override fun invoke() = items.size
}
