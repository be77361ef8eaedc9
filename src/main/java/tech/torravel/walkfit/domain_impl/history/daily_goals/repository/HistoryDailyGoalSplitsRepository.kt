/*
 * Declares storage for daily activity splits and training-goal splits. Callers observe either list
 * per date as a Flow, save activity splits together with their goals, or fetch every stored split
 * once.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface HistoryDailyGoalSplitsRepository {

    fun observeSplitsForDate(date: LocalDate): Flow<List<ActivityDailySplitEntity>>

    fun observeGoalSplitsForDate(date: LocalDate): Flow<List<TrainingGoalDailySplitEntity>>

    suspend fun saveSplits(splits: ArrayList<ActivityDailySplitEntity>, goals: List<TrainingGoal>)

    suspend fun fetchSplits(): List<ActivityDailySplitEntity>
}
