/*
 * Turns the DAO's flow of activity date strings for one month into a flow of LocalDate lists.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivitiesDatesByMonthInteractor

@Bound
public class GetHistoryActivitiesDatesByMonthInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetHistoryActivitiesDatesByMonthInteractor {

    /**
     * The month string goes to the query unchanged, so the caller must use the format that the DAO
     * compares against.
     */
    override operator fun invoke(yearMonthStr: String) =
        repository.activityDao.getActivitiesDatesByMonth(
            yearMonth = yearMonthStr
        ).map {
            // Each string goes through LocalDate.parse, so it must be an ISO year-month-day date.
            // Any other form throws inside the flow and ends it for the collector.
            it.map { stringDate ->
                LocalDate.parse(stringDate)
            }
        }
}
