package tech.torravel.walkfit.features.statistics.ui.statistic

import kotlinx.collections.immutable.PersistentList

// kind 0 runs the refresh callback, any other kind returns the number of items.
class StatisticsRefreshOrCountProvider(
    val kind: Int,
    val target: Any?,
) : () -> Any {

    /**
     * Returns Any so one class covers both kinds: refresh yields Unit, count yields an Int. A
     * target of the wrong type for the kind throws.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val onRefresh = target as Function0<*>
            onRefresh.invoke()
            Unit
        }
        else -> {
            val items = target as PersistentList<*>
            items.size
        }
    }
}
