/*
 * Gives read access to start and end periods: subclasses supply a snapshot and a flow, and this
 * class works out durations from the snapshot. Factory adapts any StateFlow by running its value
 * through a selector, both for the flow and for each snapshot.
 */
package tech.torravel.walkfit.shared.tracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

abstract class ReadOnlyPeriodsTracker {

    abstract fun getPeriods(): List<Pair<Long, Long?>>

    abstract val periodsFlow: Flow<List<Pair<Long, Long?>>>

    /**
     * Sums each period's length in milliseconds and counts an open period up to now. For example,
     * (1000,4000) and (5000,null) at now 6000 give 3000 + 1000 = 4 s.
     */
    val totalTime: Duration
        get() {
            val periods = getPeriods()
            var totalTime = 0L
            periods.forEach { (start, end) ->
                val endTime = end ?: System.currentTimeMillis()
                totalTime += endTime - start
            }
            return totalTime.milliseconds
        }

    /**
     * Returns what is left of plannedDuration after the activity since currentTime. Periods that
     * ended at or before currentTime are skipped, the rest are clipped to start at currentTime,
     * and open ones run to now. For example, a 10 s plan with currentTime 2000 and period
     * (1000,5000) counts 3 s and leaves 7 s. Returns null for no plan, a zero plan or a null
     * currentTime.
     */
    fun calculateActiveDuration(currentTime: Long?, plannedDuration: Duration?): Duration? {
        if (plannedDuration == null || plannedDuration == Duration.ZERO || currentTime == null) return null
        var activeTime = Duration.ZERO
        val tempActivityPeriods = getPeriods()
        tempActivityPeriods.forEach {
            if (it.second != null && it.second!! <= currentTime) return@forEach
            val end = it.second ?: System.currentTimeMillis()
            val start = max(it.first, currentTime)
            activeTime += (end - start).coerceAtLeast(0).milliseconds
        }
        return (plannedDuration - activeTime).coerceIn(Duration.ZERO, plannedDuration)
    }

    class Factory @Inject constructor() {
        fun <T> create(
            stateFlow: StateFlow<T>,
            getPeriods: (T) -> List<Pair<Long, Long?>>
        ): ReadOnlyPeriodsTracker {
            return SimpleReadOnlyPeriodsTracker(
                stateFlow.map { getPeriods(it) },
                { getPeriods(stateFlow.value) }
            )
        }
    }

}
