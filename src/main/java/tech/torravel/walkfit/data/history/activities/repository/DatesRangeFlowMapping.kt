/*
 * Maps each emitted date-range projection to a domain date range, and emits null unchanged when
 * the projection is null.
 */
package tech.torravel.walkfit.data.history.activities.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.db.HistoryActivitiesDateRangeProjection
import tech.torravel.walkfit.models.history.activities.HistoryActivitiesDateRange

internal fun Flow<HistoryActivitiesDateRangeProjection?>.mapToDatesRangeOrNull(): Flow<HistoryActivitiesDateRange?> =
    map {
        if (it == null) {
            null
        } else {
            // Both strings are parsed as ISO-8601 dates; text in another form throws
            // DateTimeParseException, which terminates the collecting flow.
            HistoryActivitiesDateRange(
                oldestDate = LocalDate.parse(it.oldestDate),
                newestDate = LocalDate.parse(it.newestDate),
            )
        }
    }
