/*
 * Declares a non-suspending method that takes one LocalDate, monthDate, and returns a Flow of
 * StreakDayInfo lists for callers to collect.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.streaks.models.StreakDayInfo

interface GetMonthlyProgressInteractor {
    fun monthlyProgressFlow(monthDate: LocalDate): Flow<List<StreakDayInfo>>
}
