package tech.torravel.walkfit.domain_impl.history.activities.repository

import tech.torravel.walkfit.models.history.activities.HistoryGps

/**
 * Stores the GPS points of history activities.
 */
public interface HistoryGpsRepository {

    suspend fun insertPoints(list: List<HistoryGps>)
}
