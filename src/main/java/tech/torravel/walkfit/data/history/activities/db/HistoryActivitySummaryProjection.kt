/*
 * Room projection that loads one activity summary row together with every split, details and GPS
 * point row whose activity_id equals its uuid, each list empty when no rows match.
 */
package tech.torravel.walkfit.data.history.activities.db

import androidx.room.Embedded
import androidx.room.Relation

internal data class HistoryActivitySummaryProjection(
    @Embedded private val activity: ActivitySummaryEntity,
    @Relation(
        parentColumn = "uuid",
        entityColumn = "activity_id"
    )
    private val splits: List<PayedSplitSummaryEntity>,
    @Relation(
        parentColumn = "uuid",
        entityColumn = "activity_id"
    )
    private val details: List<DetailsSummaryEntity>,
    @Relation(
        parentColumn = "uuid",
        entityColumn = "activity_id"
    )
    private val gpsPoints: List<GpsPointSummaryEntity>
)
