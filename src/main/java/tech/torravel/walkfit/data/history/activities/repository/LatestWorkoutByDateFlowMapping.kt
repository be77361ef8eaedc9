/*
 * Converts every view emitted upstream with toHistoryActivity and passes null emissions through
 * unchanged, so collectors receive null whenever upstream has no view.
 */
package tech.torravel.walkfit.data.history.activities.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDatabaseView
import tech.torravel.walkfit.data.history.activities.mappers.toHistoryActivity
import tech.torravel.walkfit.models.history.activities.HistoryActivity

internal fun Flow<HistoryActivityDatabaseView?>.mapToLatestWorkoutByDateOrNull(): Flow<HistoryActivity?> =
    map { it?.toHistoryActivity() }
