/*
 * Wraps a fixed statistics list as a () -> Int whose result is the number of items in that list.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

class DateRangePageCount(
    private val items: PersistentList<StatisticsPerPeriodItem>,
) : () -> Int {
    /**
     * PersistentList cannot change, so every call returns the same count, and an empty list gives
     * 0.
     */
    override fun invoke() = items.size
}
