/*
 * Converts streak rest days between the domain StreakRestDay, local DAO entities and network API
 * models, using LocalDate.toString ISO strings as the shared date key. Local reads return flows or
 * lists, and each stored string is parsed back with LocalDate.parse. Writes go either to the DAO
 * or to the API service, and days loaded from remote pages are marked as synced.
 */
package tech.torravel.walkfit.data.streaks.repository

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.data.streaks.db.rest_day.StreakRestDayDao
import tech.torravel.walkfit.data.streaks.db.rest_day.StreakRestDayEntity
import tech.torravel.walkfit.data.streaks.network.DailyGoalStreaksApiService
import tech.torravel.walkfit.data.streaks.network.models.StreakRestDayApiModel
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository
import tech.torravel.walkfit.models.streaks.StreakRestDay
import tech.torravel.walkfit.models.streaks.StreakRestDayLoadResult

@Singleton
@Bound
class StreakRestDayRepositoryImpl @Inject constructor(
    private val dao: StreakRestDayDao,
    private val apiService: DailyGoalStreaksApiService
) : StreakRestDayRepository {

    override suspend fun saveRestDays(days: List<StreakRestDay>) {
        // Only dates are sent, because the API model has no synced flag, and nothing is written
        // locally here.
        apiService.postRestDays(days.map { StreakRestDayApiModel(date = it.date.toString()) })
    }

    override suspend fun deleteRestDays(days: ArrayList<StreakRestDay>) {
        withContext(Dispatchers.IO) {
            dao.insertAll(days.map { StreakRestDayEntity(it.date.toString(), it.isSynced) })
        }
    }

    override suspend fun markRestDaysSynced(dates: List<LocalDate>) {
        // Dates are turned into the same ISO strings the entities store, so the DAO can match
        // them.
        dao.markSynced(dates.mapTo(ArrayList()) { it.toString() })
    }

    override fun observeRestDaysBetween(
        startDate: LocalDate,
        endDate: LocalDate,
    ): Flow<List<StreakRestDay>> = dao.getRestDays(startDate.toString(), endDate.toString())
        .map { days -> days.map { StreakRestDay(LocalDate.parse(it.date), it.isSynced) } }
        .flowOn(Dispatchers.IO)

    override fun observeRestDaysWithin(
        startDate: LocalDate,
        endDate: LocalDate,
    ): Flow<List<StreakRestDay>> {
        // Delegates to observeRestDaysBetween, so both methods share the same range semantics.
        return observeRestDaysBetween(startDate, endDate)
    }

    override suspend fun getNotSyncedRestDays(): List<StreakRestDay> {
        // Unlike saveRestDay, this runs on the caller's dispatcher.
        return dao.getUnsynced().map { StreakRestDay(LocalDate.parse(it.date), it.isSynced) }
    }

    override suspend fun saveRestDay(day: StreakRestDay) {
        withContext(Dispatchers.IO) {
            dao.insert(StreakRestDayEntity(day.date.toString(), day.isSynced))
        }
    }

    override suspend fun loadStreakRestDays(page: Int): StreakRestDayLoadResult {
        return withContext(Dispatchers.IO) {
            val response = apiService.getRestDays(page)
            StreakRestDayLoadResult(
                restDays = response.data.mapTo(ArrayList()) { StreakRestDay(LocalDate.parse(it.date), true) },
                page = response.meta.page,
                pageCount = response.meta.pageCount
            )
        }
    }

    override suspend fun removeRestDay(date: LocalDate) {
        // Removes the row only from local storage; the API is not called.
        dao.deleteByDate(date.toString())
    }
}
