/*
 * Maps every emitted list of list-info projections element by element into domain list entries,
 * keeping their order and size, so an empty list emits an empty list.
 */
package tech.torravel.walkfit.data.history.activities.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityListInfoProjection
import tech.torravel.walkfit.data.history.activities.mappers.toHistoryActivityListInfo
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo

internal fun Flow<List<HistoryActivityListInfoProjection>>.mapToActivityListInfo(): Flow<List<HistoryActivityListInfo>> =
    map { activities -> activities.map { it.toHistoryActivityListInfo() } }
