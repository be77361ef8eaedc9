/*
 * Carries one API GPS point with its activity id and two positions: one for its route and one for
 * the point.
 */
package tech.torravel.walkfit.data.history.activities.models

import tech.torravel.walkfit.data.history.activities.network.models.HistoryGpsDataApiModel

data class HistoryGpsApiModelWithActivityId(
    val gpsData: HistoryGpsDataApiModel,
    val activityId: String,
    val routePosition: Int,
    val gpsPointPosition: Int,
)
