/*
 * Bundles one stored activity entity with its workout detail entities and GPS entities, so all
 * three travel together as one value.
 */
package tech.torravel.walkfit.data.history.activities.models

import tech.torravel.walkfit.data.history.activities.db.HistoryActivityEntity
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryWorkoutDetailEntity
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsEntity

data class HistoryActivityAllEntities(
    val activity: HistoryActivityEntity,
    val details: List<HistoryWorkoutDetailEntity>,
    val gpsRoutes: List<HistoryGpsEntity>
)
