/*
 * The rows HistoryActivitySummaryProjection loads: an activity summary keyed by uuid, and its
 * split, details and GPS point rows, each pointing at it by activity_id.
 */
package tech.torravel.walkfit.data.history.activities.db

import androidx.room.ColumnInfo

internal data class ActivitySummaryEntity(
    @ColumnInfo(name = "uuid") val uuid: String,
)

internal data class PayedSplitSummaryEntity(
    @ColumnInfo(name = "activity_id") val activityId: String,
)

internal data class DetailsSummaryEntity(
    @ColumnInfo(name = "activity_id") val activityId: String,
)

internal data class GpsPointSummaryEntity(
    @ColumnInfo(name = "activity_id") val activityId: String,
)
