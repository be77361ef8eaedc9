/*
 * Declares storage for daily activity splits and training-goal splits. Callers observe either list
 * per date as a Flow, save activity splits together with their goals, or fetch every stored split
 * once.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.daily_goals.split.HistoryDailyGoalPeriodSplit
import tech.torravel.walkfit.models.history.daily_goals.split.HistoryDailyGoalTimePeriodSplit

interface HistoryDailyGoalSplitsRepository {

    fun observeSplitsForDate(date: LocalDate): Flow<List<HistoryDailyGoalTimePeriodSplit>>

    fun observeGoalSplitsForDate(date: LocalDate): Flow<List<HistoryDailyGoalTimePeriodSplit>>

    suspend fun saveSplits(dates: ArrayList<LocalDate>, splits: List<HistoryDailyGoalPeriodSplit>)

    suspend fun fetchSplits()
}
