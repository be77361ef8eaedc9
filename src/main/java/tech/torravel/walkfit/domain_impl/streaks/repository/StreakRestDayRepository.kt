/*
 * Defines storage and sync access to streak rest days: saving, deleting, marking dates synced,
 * paged loading and Flow observation over a date range.
 */
package tech.torravel.walkfit.domain_impl.streaks.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.streaks.StreakRestDay
import tech.torravel.walkfit.models.streaks.StreakRestDayLoadResult

interface StreakRestDayRepository {
    suspend fun saveRestDays(restDays: List<StreakRestDay>)
    suspend fun deleteRestDays(restDays: ArrayList<StreakRestDay>)
    suspend fun markRestDaysSynced(dates: List<LocalDate>)
    fun observeRestDaysBetween(startDate: LocalDate, endDate: LocalDate): Flow<List<StreakRestDay>>
    suspend fun getNotSyncedRestDays(): List<StreakRestDay>
    suspend fun saveRestDay(restDay: StreakRestDay)
    fun observeRestDaysWithin(startDate: LocalDate, endDate: LocalDate): Flow<List<StreakRestDay>>
    suspend fun loadStreakRestDays(page: Int): StreakRestDayLoadResult
    /**
     * The streak update calls this once a date reaches its step goal, which clears that date's
     * rest day.
     */
    suspend fun removeRestDay(date: LocalDate)
}
