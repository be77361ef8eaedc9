/*
 * Emits how many stored activities fall in a day range, and emits again whenever the DAO's list
 * changes. It loads the matching list and maps it to its size.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivitiesCompletedFlowInteractor

/**
 * The upper bound is sent as the day after end, so for an end on the 5th the query receives the
 * 6th. This covers activities later in the day on the end date, and both bounds use the ISO string
 * form of LocalDate.
 */
@Bound
public class GetHistoryActivitiesCompletedFlowInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetHistoryActivitiesCompletedFlowInteractor {

    /** The number of activities from the start of [start] to the end of [end]. */
    fun getHistoryActivitiesCompletedFlow(start: LocalDate, end: LocalDate): Flow<Int> =
        repository.activityDao.getActivitiesByDateRange(start.toString(), end.plusDays(1).toString()).map { it.size }
}
