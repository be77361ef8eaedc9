/*
 * Maps each emitted nullable database view to a domain activity and emits null when the view is
 * null, using the same toHistoryActivity conversion as the lookup by id.
 */
package tech.torravel.walkfit.data.history.activities.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDatabaseView
import tech.torravel.walkfit.data.history.activities.mappers.toHistoryActivity
import tech.torravel.walkfit.models.history.activities.HistoryActivity

internal fun Flow<HistoryActivityDatabaseView?>.mapToLatestWorkoutByDateAndCategoryIdOrNull(): Flow<HistoryActivity?> =
    map { it?.toHistoryActivity() }
