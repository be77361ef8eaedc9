/*
 * Maps a fixed list of daily goals to entities and writes them in one batch through the
 * repository's DAO.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import tech.torravel.walkfit.data.history.daily_goals.mappers.toHistoryDailyGoalEntity
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

internal class HistoryDailyGoalsInserter(
    private val repository: HistoryDailyGoalsRepositoryImpl,
    private val goals: List<HistoryDailyGoal>
) {
    /**
     * The returned list comes straight from insertAll, and an empty goal list is still passed on.
     */
    suspend fun insert(): List<Long> {
        return repository.dao.insertAll(
            goals.map { it.toHistoryDailyGoalEntity() }
        )
    }
}
