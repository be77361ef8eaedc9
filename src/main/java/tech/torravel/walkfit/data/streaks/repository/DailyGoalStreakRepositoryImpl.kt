package tech.torravel.walkfit.data.streaks.repository

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakDao
import tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakEntity
import tech.torravel.walkfit.data.streaks.mappers.toDailyGoalStreak
import tech.torravel.walkfit.data.streaks.network.DailyGoalStreaksApiService
import tech.torravel.walkfit.data.streaks.network.models.DailyGoalStreakApiModel
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository
import tech.torravel.walkfit.models.streaks.DailyGoalStreak
import tech.torravel.walkfit.models.streaks.DailyGoalStreakLoadResult

@Singleton
@Bound
class DailyGoalStreakRepositoryImpl @Inject constructor(
    private val dao: DailyGoalStreakDao,
    private val apiService: DailyGoalStreaksApiService,
) : DailyGoalStreakRepository {

    override suspend fun insert(streaks: ArrayList<DailyGoalStreak>) {
        // The mapping runs off the caller's thread; an empty list still reaches insertAll.
        withContext(Dispatchers.Default) {
            dao.insertAll(
                streaks.map { streak ->
                    DailyGoalStreakEntity(
                        startDate = streak.startDate.toString(),
                        endDate = streak.endDate.toString(),
                        synced = streak.isSynced,
                    )
                }
            )
        }
    }

    override suspend fun deleteStreaks(dates: ArrayList<LocalDate>) {
        dao.insertStreaks(dates.map(LocalDate::toString))
    }

    override suspend fun sendStreaks(streaks: List<DailyGoalStreak>) {
        // Only the mapping runs on Default; the post itself runs in the caller's context.
        apiService.postStreaks(
            data = withContext(Dispatchers.Default) {
                streaks.map { streak ->
                    DailyGoalStreakApiModel(
                        streakBegin = streak.startDate.toString(),
                        streakEnd = streak.endDate.toString(),
                    )
                }
            }
        )
    }

    /**
     * A streak recorded here starts as unsynced until it has been sent.
     */
    override suspend fun refreshStreaksBetween(startDate: LocalDate, endDate: LocalDate) {
        dao.insert(
            DailyGoalStreakEntity(
                startDate = startDate.toString(),
                endDate = endDate.toString(),
                synced = false
            )
        )
    }

    override suspend fun loadStreaks(limit: Int): DailyGoalStreakLoadResult {
        return withContext(Dispatchers.Default) {
            // The network request runs inside the Default dispatcher because it sits within this
            // withContext block.
            val getStreaksResult = apiService.getStreaks(limit)
            // Streaks read from the server are marked as synced.
            DailyGoalStreakLoadResult(
                streaks = getStreaksResult.data.map { streak ->
                    val startDate = LocalDate.parse(streak.streakBegin)
                    val endDate = LocalDate.parse(streak.streakEnd)
                    // Dates three days apart give a length of 4, and identical dates give 1.
                    DailyGoalStreak(
                        startDate = startDate,
                        endDate = endDate,
                        // Both the first and the last day count towards the streak
                        length = (ChronoUnit.DAYS.between(startDate, endDate) + 1).toInt(),
                        isSynced = true,
                    )
                },
                currentPage = getStreaksResult.meta.page,
                pageCount = getStreaksResult.meta.pageCount
            )
        }
    }

    override suspend fun clearStreaks() = dao.clearStreaks()

    override suspend fun getNotSyncedStreaks() =
        dao.getNotSyncedStreaks().map { it.toDailyGoalStreak() }

    override fun observeStreaks() = dao.observeAllStreaks()

    override fun getStreaksForDateRangeFlow(start: LocalDate, end: LocalDate) =
        dao.observeStreaksBetween(startDate = start.toString(), endDate = end.toString())
            .map { streaks -> streaks.map { it.toDailyGoalStreak() } }
            .flowOn(Dispatchers.Default)

    override fun observeStreakForDate(date: LocalDate) = dao.observeStreaksUntil(
        startDate = date.toString(),
    )

    override fun getStreakFlowByDate(date: LocalDate) =
        dao.observeStreaksFrom(date = date.toString())
            .map { it?.toDailyGoalStreak() }
            .flowOn(Dispatchers.Default)

    override suspend fun getStreakByDate(date: LocalDate): DailyGoalStreak? {
        return withContext(Dispatchers.Default) {
            dao.getStreakByEndDate(date.toString())?.toDailyGoalStreak()
        }
    }

    override suspend fun getStepsGoal(date: LocalDate) {
        dao.getStreakByStartDate(
            startDate = date.toString()
        )
    }
}
