/*
 * Turns each incoming time into a day period using three boundary times, and passes the result to
 * the wrapped collector.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import java.time.LocalTime
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.other.DayPeriod

internal class DayPeriodFlowCollector<T>(
    private val collector: FlowCollector<DayPeriod>,
    private val nightEnd: LocalTime,
    private val morningEnd: LocalTime,
    private val afternoonEnd: LocalTime,
) : FlowCollector<T> {

    @Suppress("Unchecked_cast")
    override suspend fun emit(value: T) {
        // Any value that is not a LocalTime throws ClassCastException here.
        val time = value as LocalTime
        // The checks assume nightEnd < morningEnd < afternoonEnd, and isBefore is strict; with
        // 05:00/12:00/18:00, 04:59 gives Night, 12:00 gives Afternoon and 19:30 falls to Night.
        val dayPeriod = when {
            time.isBefore(nightEnd) -> DayPeriod.Night
            time.isBefore(morningEnd) -> DayPeriod.Morning
            time.isBefore(afternoonEnd) -> DayPeriod.Afternoon
            else -> DayPeriod.Night
        }
        collector.emit(dayPeriod)
    }

}
