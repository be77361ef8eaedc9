/*
 * Records activity periods as start–end pairs in a state flow, where an end of LocalDateTime.MAX
 * marks a period that is still running. startPeriod ends any open period before it appends a new
 * open one, and closeLastPeriod stamps the current time as the last end. Both duration methods
 * count an open period up to the current time.
 */
package tech.torravel.walkfit.shared.pedometer

import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_core.data.units.time.Millis

class PeriodsTracker @Inject constructor() {

    /**
     * Each update assigns a new list copy, so collectors of periods see every change.
     */
    private val periodsState = MutableStateFlow<List<Pair<LocalDateTime, LocalDateTime>>>(listOf())
    val periods: StateFlow<List<Pair<LocalDateTime, LocalDateTime>>> = periodsState.asStateFlow()

    fun startPeriod() {
        val start = LocalDateTime.now()
        // At most one period stays open, so a running one is ended first.
        if (periodsState.value.lastOrNull()?.second == LocalDateTime.MAX) {
            closeLastPeriod()
        }
        val updatedPeriods = periodsState.value.toMutableList()
        updatedPeriods.add(start to LocalDateTime.MAX)
        periodsState.value = updatedPeriods
    }

    fun closeLastPeriod() {
        val periods = periodsState.value.toMutableList()
        // An empty list stays empty, and a last period that is already closed gets its end moved
        // to now.
        val lastPeriod = periods.removeLastOrNull()
        if(lastPeriod != null) {
            val(first) = lastPeriod
            val updatedLastPeriod = first to LocalDateTime.now()
            periods.add(updatedLastPeriod)
        }
        periodsState.value = periods
    }

    fun totalDurationMillis(): Long {
        var duration = Duration.ZERO
        periods.value.forEach { (start, finish) ->
            val to = if (finish == LocalDateTime.MAX) LocalDateTime.now()
            else finish
            duration += Duration.between(start, to)
        }
        return duration.toMillis()
    }

    fun remainingMillis(
        start: LocalDateTime?,
        target: Millis?,
    ): Long {
        if(start != null && target != null) {
            var accumulatedDuration = Duration.ZERO
            // Only periods ending after the start count, clipped to the start
            periods.value.filter { (_, second) -> second.isAfter(start) }.forEach { (from, to) ->
                val from = if(from < start) start else from
                val to = if (to == LocalDateTime.MAX) LocalDateTime.now() else to
                accumulatedDuration += Duration.between(from, to)
            }
            // A target of 600000 with 450000 counted gives 150000, and going past the target
            // clamps the result to 0.
            val remainingMillis = Millis(target.value - accumulatedDuration.toMillis())
                .let { millis ->
                    val zero = Millis(0L)
                    if(millis < zero) zero else millis
                }.value
            return remainingMillis
        }
        // Without a start or a target there is nothing to count down.
        return 0
    }
}
