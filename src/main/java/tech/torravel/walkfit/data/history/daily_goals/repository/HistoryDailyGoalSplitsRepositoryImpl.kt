/*
 * Stores daily-goal split data for given dates in a Room database and exposes it as flows of
 * time-period split models. `set` turns the dates into strings and the period splits into
 * entities, then writes both on the IO dispatcher. The two read methods pass the date to DAO flows
 * in the same string form and map each emitted row list into models. `fetchSplits` removes all
 * stored rows through the DAO.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.data.history.daily_goals.db.split.HistoryDailyGoalSplitDao
import tech.torravel.walkfit.data.history.daily_goals.db.split.HistoryDailyGoalSplitEntity
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalSplitsRepository
import tech.torravel.walkfit.models.history.daily_goals.split.HistoryDailyGoalPeriodSplit
import tech.torravel.walkfit.models.history.daily_goals.split.HistoryDailyGoalTimePeriodSplit

@Bound
internal class HistoryDailyGoalSplitsRepositoryImpl @Inject constructor(
    private val dao: HistoryDailyGoalSplitDao,
    private val database: RoomDatabase,
) : HistoryDailyGoalSplitsRepository {

    override suspend fun saveSplits(dates: ArrayList<LocalDate>, periodSplits: List<HistoryDailyGoalPeriodSplit>): Unit = withContext(Dispatchers.IO) {
        // `LocalDate.toString` gives the ISO `yyyy-MM-dd` form, which is the same key format the
        // read methods pass to the DAO, so stored and queried dates match.
        val rawDates = dates.map { it.toString() }
        val rawTimeSplits = periodSplits.map {
            HistoryDailyGoalSplitEntity(
                dateTime = it.dateTime,
                distance = it.distance,
                calories = it.calories,
                steps = it.steps,
                activeTime = it.activeTime,
            )
        }

        // Both DAO calls run in a single transaction
        database.withTransaction {
            // Dates are written before the split rows, and if either call throws, the transaction
            // rolls back both, so neither set is left half written.
            dao.deleteByDates(rawDates)
            dao.insertOrReplace(rawTimeSplits)
        }
    }

    override fun observeSplitsForDate(date: LocalDate): Flow<List<HistoryDailyGoalTimePeriodSplit>> {
        // `flowOn` moves only the upstream query and the mapping onto IO. The collector keeps its
        // own context.
        return dao.observeTimeSplits(fromDate = date.toString())
            .map { list ->
                list.map {
                    HistoryDailyGoalTimePeriodSplit(
                        distance = it.distance,
                        calories = it.calories,
                        steps = it.steps,
                        activeTime = it.activeTime,
                        time = it.time,
                    )
                }
            }
            .flowOn(Dispatchers.IO)
    }

    override fun observeGoalSplitsForDate(date: LocalDate): Flow<List<HistoryDailyGoalTimePeriodSplit>> {
        // The mapping matches the one in `getPreviousAverageTimeSplitsFlow`. Only the DAO query
        // differs.
        return dao.observeSplits(date = date.toString())
            .map { list ->
                list.map {
                    HistoryDailyGoalTimePeriodSplit(
                        distance = it.distance,
                        calories = it.calories,
                        steps = it.steps,
                        activeTime = it.activeTime,
                        time = it.time,
                    )
                }
            }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun fetchSplits() {
        // This deletes the rows dated eight or more days back, and runs in the caller's context.
        dao.deleteAll()
    }
}
