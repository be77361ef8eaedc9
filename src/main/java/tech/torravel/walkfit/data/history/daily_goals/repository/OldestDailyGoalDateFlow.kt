/*
 * Turns a flow of nullable date strings into a cold flow of nullable LocalDate values through
 * OldestGoalDateCollector.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Flow для преобразования Flow<String?> в Flow<LocalDate?>.
 */
internal fun oldestDailyGoalDateFlow(
    upstream: Flow<String?>,
): Flow<LocalDate?> = flow {
    // Upstream errors and date parse failures reach the subscriber.
    upstream.collect(OldestGoalDateCollector(this))
}
