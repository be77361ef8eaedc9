/*
 * Adapts a flow of clock times into a flow of day periods; nothing runs until it is collected, and
 * then it feeds the source into a DayPeriodFlowCollector.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.other.DayPeriod

internal class DayPeriodFlow(
    private val source: Flow<LocalTime>,
    private val nightEnd: LocalTime,
    private val morningEnd: LocalTime,
    private val afternoonEnd: LocalTime,
) : Flow<DayPeriod> {

    override suspend fun collect(collector: FlowCollector<DayPeriod>) {
        // Every call collects the source again, so a cold source restarts for each collector.
        source.collect(
            DayPeriodFlowCollector(
                collector = collector,
                nightEnd = nightEnd,
                morningEnd = morningEnd,
                afternoonEnd = afternoonEnd,
            )
        )
    }

}
