package tech.torravel.walkfit.domain_impl.history.activities.repository

import tech.torravel.walkfit.models.history.activities.HistoryActivityRecord
import tech.torravel.walkfit.models.history.activities.HistoryInsights

/**
 * History activities: the backend's insights and the local activity table.
 */
public interface HistoryActivityRepository {

    suspend fun getHistoryInsights(): HistoryInsights

    suspend fun saveActivity(record: HistoryActivityRecord)
}
