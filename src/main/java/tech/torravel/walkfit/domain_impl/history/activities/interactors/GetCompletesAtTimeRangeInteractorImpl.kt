/*
 * Loads the completes stored between two date-times in one suspending call, by passing both bounds
 * to the repository's activity DAO.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import javax.inject.Inject
import tech.torravel.fitapps_core.extention.toZonedDateTime
import tech.torravel.fitapps_core.extention.toZonedDateTimeString
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetCompletesAtTimeRangeInteractor

@Bound
public class GetCompletesAtTimeRangeInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetCompletesAtTimeRangeInteractor {

    /**
     * Each bound is turned into a zoned date-time and then into a string. So this query compares
     * zoned strings, while the amount count uses plain date-time strings.
     */
    suspend fun getCompletesInTimeRange(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ) = repository.activityDao.getCompletesInTimeRange(
        startDateTime.toZonedDateTime().toZonedDateTimeString(),
        endDateTime.toZonedDateTime().toZonedDateTimeString()
    )
}
