/*
 * Contract returning a Flow of AverageHistoryGoal lists for a date range.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.daily_goals.AverageHistoryGoal

interface GetAverageHistoryGoalsInteractor {
    /**
     * Both bounds are required, and the Boolean flag is passed in addition to them.
     */
    operator fun invoke(start: LocalDate, end: LocalDate, isExtendedTo12Weeks: Boolean): Flow<List<AverageHistoryGoal>>
}
