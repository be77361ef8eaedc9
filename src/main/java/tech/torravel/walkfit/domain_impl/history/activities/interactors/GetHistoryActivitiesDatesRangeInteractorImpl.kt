/*
 * Exposes a flow of the date range covered by stored activities. It takes the DAO's range query
 * and maps each emission through mapToDatesRangeOrNull.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.data.history.activities.repository.mapToDatesRangeOrNull
import tech.torravel.walkfit.models.history.activities.HistoryActivitiesDateRange
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivitiesDatesRangeInteractor

/**
 * The days of the oldest and newest activities; null while there is none.
 */
@Bound
public class GetHistoryActivitiesDatesRangeInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetHistoryActivitiesDatesRangeInteractor {

    /**
     * The mapping extension does all the work of turning the raw range into
     * HistoryActivitiesDateRange. Collectors must handle the null emitted for an empty history.
     */
    operator fun invoke(): Flow<HistoryActivitiesDateRange?> =
        repository.activityDao.getDateRange().mapToDatesRangeOrNull()
}
