package tech.torravel.walkfit.domain_impl.history.activities.mappers

import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.history.activities.HistoryGps

// Maps every route's points to HistoryGps and joins all routes into a single list
fun List<List<GpsData>>.toHistoryGpsLists(activityId: String): List<HistoryGps> {
    // Indices restart per route: routes of 3 and 2 points give 5 entries, indexes 0..2 and 0..1.
    // Empty routes add nothing.
    return mapIndexed { routeIndex, route ->
        route.mapIndexed { index, gps ->
            HistoryGps(
                activityId = activityId,
                routePosition = routeIndex,
                gpsPointPosition = index,
                latitude = gps.latLng.latitude,
                longitude = gps.latLng.longitude,
                speed = gps.speed,
            )
        }
    }.flatten()
}
