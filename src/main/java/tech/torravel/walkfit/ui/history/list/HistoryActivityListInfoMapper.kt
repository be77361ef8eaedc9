/*
 * Turns one history activity record into a list item, formatting distance, duration and calories
 * and reducing its GPS segments to no map, a single point or a route. For a route, each segment
 * becomes its own polyline while one bounds value grows across every point of every segment, so
 * the final box covers the whole route.
 */
package tech.torravel.walkfit.ui.history.list

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.domain.model.MutableLatLngBounds
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo
import tech.torravel.walkfit.ui.widgets.property.PropertyType

/**
 * When isEmpty is true the distance becomes a dash placeholder with an empty units string;
 * otherwise the units resource from PropertyType is asserted non-null.
 */
internal fun HistoryActivityListInfo.toActivityListItem(units: Units, isEmpty: Boolean) = HistoryActivityListItem.Activity(
    name = activityName,
    createdAt = createdAt,
    id = activityId,
    distance = if (isEmpty) "- -" else PropertyType.DISTANCE.formatValue(distance, units),
    distanceUnitsRes = if (isEmpty) R.string.empty else PropertyType.DISTANCE.getUnitsRes(distance, units)!!,
    duration = DurationUtils.formatDuration(duration),
    calories = PropertyType.CALORIES.formatValue(calories),
    gpsInfo = if (gpsData.isEmpty()) {
        HistoryActivityListItem.Activity.GpsInfo.NoGps
    } else {
        // Only one segment holding one point gives SingleLocation; gpsData [[a], [b, c]] is
        // drawn as a route.
        if (gpsData.singleOrNull()?.size == 1) {
            HistoryActivityListItem.Activity.GpsInfo.SingleLocation(gpsData.first().first().latLng)
        } else {
            val polylines = ArrayList<PolylineOptions>(gpsData.size)

            var bounds: MutableLatLngBounds? = null

            gpsData.forEach { polylineData ->
                polylines += PolylineOptions().apply {
                    width(2f.dpToPx())
                    jointType(2)
                    polylineData.forEach { point ->
                        add(point.latLng)
                        // The first point creates the bounds; later points widen that same
                        // instance in place, so it is reassigned to itself.
                        bounds = if (bounds == null) {
                            MutableLatLngBounds.of(point.latLng)
                        } else {
                            bounds!!.include(point.latLng)
                            bounds
                        }
                    }
                }
            }

            // The accumulated minimum and maximum latitude and longitude become the southwest and
            // northeast corners of the route's bounds.
            HistoryActivityListItem.Activity.GpsInfo.Route(
                polylines,
                bounds!!.run { LatLngBounds(LatLng(minLat, minLng), LatLng(maxLat, maxLng)) },
            )
        }
    },
    workoutType = workoutData?.workoutActivityType,
    isGoalExpanded = workoutData?.isExpanded,
)
