/*
 * Connects a local DAO, which stores dates as ISO-8601 strings from LocalDate.toString, with a
 * remote API service, and converts both to and from the DailyGoalStreak domain model. Inserts and
 * sync-flag updates go to the DAO, sendStreaks and loadStreaks go to the API, and reads and flows
 * map entities back through toDailyGoalStreak. The isSynced flag is the state they share: streaks
 * loaded from the API are marked synced, and refreshStreaksBetween saves its entity unsynced.
 */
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

    /**
     * Keeps each streak's isSynced as given, converts the whole list on the default dispatcher,
     * and passes it to insertAll in one call, so an empty list still reaches the DAO.
     */
    override suspend fun saveStreaks(streaks: ArrayList<DailyGoalStreak>) {
        withContext(Dispatchers.Default) {
            dao.insertAll(
                streaks.map { streak ->
                    DailyGoalStreakEntity(
                        startDate = streak.startDate.toString(),
                        endDate = streak.endDate.toString(),
                        isSynced = streak.isSynced,
                    )
                }
            )
        }
    }

    /**
     * Passes the dates as ISO strings to markSynced and removes nothing itself.
     */
    override suspend fun deleteStreaks(dates: List<LocalDate>) {
        dao.markSynced(dates.mapTo(ArrayList(), LocalDate::toString))
    }

    /**
     * Sends only the start and end dates, and builds the list on the default dispatcher before
     * postStreaks runs.
     */
    override suspend fun sendStreaks(streaks: List<DailyGoalStreak>) {
        apiService.postStreaks(
            streaks = withContext(Dispatchers.Default) {
                streaks.map { streak ->
                    DailyGoalStreakApiModel(
                        startDate = streak.startDate.toString(),
                        endDate = streak.endDate.toString(),
                    )
                }
            }
        )
    }

    /**
     * Saves one entity covering the whole range with isSynced false.
     */
    override suspend fun refreshStreaksBetween(startDate: LocalDate, endDate: LocalDate) {
        dao.save(
            DailyGoalStreakEntity(
                startDate = startDate.toString(),
                endDate = endDate.toString(),
                isSynced = false
            )
        )
    }

    /**
     * Fetches a single page and copies its page and pageCount from meta unchanged; a malformed
     * date string makes LocalDate.parse throw out of this call.
     */
    override suspend fun loadStreaks(page: Int): DailyGoalStreakLoadResult {
        return withContext(Dispatchers.Default) {
            val getStreaksResult = apiService.getStreaks(page)
            DailyGoalStreakLoadResult(
                streaks = getStreaksResult.data.mapTo(ArrayList()) { streak ->
                    val startDate = LocalDate.parse(streak.startDate)
                    val endDate = LocalDate.parse(streak.endDate)
                    // For example, a start on the 3rd and an end on the 5th gives 2 + 1 = 3, while
                    // an end one day before the start gives 0.
                    DailyGoalStreak(
                        startDate = startDate,
                        endDate = endDate,
                        // Both the first and the last day count towards the streak
                        duration = (ChronoUnit.DAYS.between(startDate, endDate) + 1).toInt(),
                        isSynced = true,
                    )
                },
                page = getStreaksResult.meta.page,
                pageCount = getStreaksResult.meta.pageCount
            )
        }
    }

    override suspend fun getAllStreaks() = dao.getAllStreaks().map { it.toDailyGoalStreak() }

    override suspend fun getNotSyncedStreaks() =
        dao.getUnsyncedStreaks().map { it.toDailyGoalStreak() }

    /**
     * Re-emits the whole mapped list on each DAO emission; with no flowOn here, the mapping runs
     * in the collector's context.
     */
    override fun observeStreaks() = dao.observeAllStreaks().map { streaks -> streaks.map { it.toDailyGoalStreak() } }

    override fun observeStreaksBetween(start: LocalDate, end: LocalDate) =
        dao.observeStreaksBetween(startDate = start.toString(), endDate = end.toString())
            .map { streaks -> streaks.map { it.toDailyGoalStreak() } }
            .flowOn(Dispatchers.Default)

    /**
     * Delegates straight to observeLatestStreakBefore, so both perform the same DAO lookup by
     * date.
     */
    override fun observeStreakForDate(date: LocalDate) = observeLatestStreakBefore(
        date,
    )

    /**
     * Emits null when the DAO finds no matching row; flowOn moves the mapping upstream onto the
     * default dispatcher.
     */
    override fun observeLatestStreakBefore(date: LocalDate) =
        dao.observeStreakByDate(date.toString())
            .map { it?.toDailyGoalStreak() }
            .flowOn(Dispatchers.Default)

    /**
     * Looks up by end date only and returns null when getStreakByEndDate finds nothing.
     */
    override suspend fun getStreakForDate(date: LocalDate): DailyGoalStreak? {
        return withContext(Dispatchers.Default) {
            dao.getStreakByEndDate(date.toString())?.toDailyGoalStreak()
        }
    }

    /**
     * Returns Unit and only passes the date's ISO string to deleteByStartDate.
     */
    override suspend fun getStepsGoal(date: LocalDate) {
        dao.deleteByStartDate(
            date.toString()
        )
    }
}
