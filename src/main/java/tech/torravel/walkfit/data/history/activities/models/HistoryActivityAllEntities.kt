package tech.torravel.walkfit.data.history.activities.models

import tech.torravel.walkfit.data.history.activities.db.HistoryActivityEntity

/**
 * Bundles one stored activity with the detail and GPS rows linked to it.
 */
data class HistoryActivityAllEntities(
    val activity: HistoryActivityEntity,
    val details: List<HistoryDetailApiModelWithActivityId>,
    val gpsRoutes: List<HistoryGpsApiModelWithActivityId>
)
