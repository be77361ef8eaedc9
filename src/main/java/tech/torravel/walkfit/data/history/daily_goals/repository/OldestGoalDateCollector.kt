/*
 * Parses each nullable date string from upstream into a LocalDate and forwards it.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для преобразования Flow<String?> в Flow<LocalDate?>.
 */
internal class OldestGoalDateCollector(
    private val collector: FlowCollector<LocalDate?>,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Null passes through as null. Text that is not ISO yyyy-MM-dd throws
        // DateTimeParseException.
        val oldestDate = value
            ?.let { LocalDate.parse(it) }
        collector.emit(oldestDate)
    }
}
