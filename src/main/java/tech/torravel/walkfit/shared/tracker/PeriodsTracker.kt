/*
 * Records workout periods as start and end timestamps in a state flow, where a null end marks the
 * period still running. Readers get the current list from getPeriods or watch it through
 * periodsFlow. Calls are meant to alternate: startPeriod ignores a call while the last period is
 * still open, and endPeriod acts only on an open last period.
 */
package tech.torravel.walkfit.shared.tracker

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PeriodsTracker @Inject constructor() : ReadOnlyPeriodsTracker() {

    private val periods = MutableStateFlow<List<Pair<Long, Long?>>>(emptyList())

    override val periodsFlow: Flow<List<Pair<Long, Long?>>>
        get() = periods

    override fun getPeriods(): List<Pair<Long, Long?>> = periods.value

    fun clear() {
        periods.value = emptyList()
    }

    fun startPeriod(time: Long) {
        if (periods.value.isNotEmpty()) {
            val previousPeriod = periods.value.last()
            if (previousPeriod.second == null) {
                // If the previous period is not finished, a new one can't be started
                return
            }
        }
        periods.update { periods ->
            val oldPeriods = periods.toMutableList()
            // A time of zero or below falls back to the current clock time, so callers can pass 0
            // to mean "now".
            val startTime = time.takeIf { it > 0 } ?: System.currentTimeMillis()
            oldPeriods.add(startTime to null)
            oldPeriods
        }
    }

    fun endPeriod(time: Long) {
        // With no open last period, the list comes back unchanged, so a repeated end does nothing.
        periods.update { periods ->
            val oldPeriods = periods.toMutableList()
            val lastPeriod = oldPeriods.lastOrNull()
            // Only a running period is ended; its open end is replaced in place.
            if (lastPeriod != null && lastPeriod.second == null) {
                val time = time.takeIf { it > 0 } ?: System.currentTimeMillis()
                oldPeriods[oldPeriods.lastIndex] = lastPeriod.first to time
            }
            oldPeriods
        }
    }
}
