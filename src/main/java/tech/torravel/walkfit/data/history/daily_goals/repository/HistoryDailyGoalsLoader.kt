/*
 * Fetches one page of daily goals from the remote API and maps each returned item to a
 * HistoryDailyGoal.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import java.time.LocalDate
import tech.torravel.walkfit.data.history.daily_goals.mappers.toHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.other.Order

internal class HistoryDailyGoalsLoader(
    private val repository: HistoryDailyGoalsRepositoryImpl,
    private val page: Int,
    private val date: LocalDate?,
    private val order: Order
) {
    suspend fun load(): List<HistoryDailyGoal> {
        // A null date is sent as null, otherwise as LocalDate's yyyy-MM-dd text. Order is sent by
        // its key, and the second argument is always 30.
        return repository.apiService.getDailyGoals(
            page,
            30,
            date?.toString(),
            order.key
        ).data.map { it.toHistoryDailyGoal() }
    }
}
