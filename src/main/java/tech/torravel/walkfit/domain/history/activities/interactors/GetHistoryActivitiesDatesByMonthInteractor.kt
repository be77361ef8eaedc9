package tech.torravel.walkfit.domain.history.activities.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * The days of one month (yearMonthStr as yyyy-MM) that have recorded activities.
 */
interface GetHistoryActivitiesDatesByMonthInteractor {
    operator fun invoke(yearMonthStr: String): Flow<List<LocalDate>>
}
